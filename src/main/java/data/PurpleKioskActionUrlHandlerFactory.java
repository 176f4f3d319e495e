/*
 * Builds a factory that constructs a new PurpleKioskActionUrlHandler on each get(). It resolves
 * the endpoint config, kiosk settings, action URL manager, purchases manager and dispatchers, in
 * that order. Each call yields a separate handler.
 */
package data;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.kiosk.PurpleKioskActionUrlHandler;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import endpoints.EndpointConfig;

import javax.inject.Provider;

import purchases.PurchasesManager;

public final class PurpleKioskActionUrlHandlerFactory {
    public static Factory<PurpleKioskActionUrlHandler> create(Provider<EndpointConfig> endpointConfigProvider, Provider<KioskSettings> kioskSettingsProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new PurpleKioskActionUrlHandler(endpointConfigProvider.get(), kioskSettingsProvider.get(), actionUrlManagerProvider.get(), purchasesManagerProvider.get(), dispatchersProvider.get());
    }
}
