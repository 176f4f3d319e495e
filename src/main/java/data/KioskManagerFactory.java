/*
 * Builds a factory that returns the resolved DefaultKioskManager as a KioskManager, resolving the
 * provider on every get().
 */
package data;

import com.raltalor.purple.android.kiosk.DefaultKioskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KioskManagerFactory {
    public static Factory<KioskManager> create(Provider<DefaultKioskManager> defaultKioskManagerProvider) {
        return () -> defaultKioskManagerProvider.get();
    }
}
