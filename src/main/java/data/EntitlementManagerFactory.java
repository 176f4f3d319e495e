/*
 * Builds a factory that hands out the PurpleEntitlementManager under the EntitlementManager type.
 * It resolves its provider anew on each get() and keeps no instance itself.
 */
package data;

import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.entitlement.PurpleEntitlementManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntitlementManagerFactory {
    public static Factory<EntitlementManager> create(Provider<PurpleEntitlementManager> purpleEntitlementManagerProvider) {
        return () -> purpleEntitlementManagerProvider.get();
    }
}
