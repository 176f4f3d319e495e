/*
 * Each get() resolves a CatalogSubscriptionCodesManager and passes it to the purchase module's
 * provideSubscriptionCodesManager, whose result is returned as the SubscriptionCodesManager.
 */
package purchases;

import com.raltalor.purple.android.kiosk.purchases.CatalogSubscriptionCodesManager;
import com.raltalor.purple.android.kiosk.purchases.PurplePurchaseModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionCodesManagerFactory {
    public static Factory<SubscriptionCodesManager> create(PurplePurchaseModule module, Provider<CatalogSubscriptionCodesManager> catalogSubscriptionCodesManagerProvider) {
        return () -> module.provideSubscriptionCodesManager(catalogSubscriptionCodesManagerProvider.get());
    }
}
