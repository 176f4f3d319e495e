/*
 * Builds a factory that constructs a new PurpleKioskContext from eleven resolved providers on each
 * get(). The providers are resolved left to right, so the KioskManager, EntitlementManager,
 * IssueContentManager and IssueCleanupManager are all built or fetched before the context exists.
 * A failure in any one of them aborts the whole construction. The context receives interface
 * types, so the concrete managers behind them are whatever the passed providers return.
 */
package data;

import android.app.Application;

import com.raltalor.purple.android.catalog.DaggerWorkerFactory;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.kiosk.PurpleKioskContext;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import dispatchers.DispatcherProvider;

import endpoints.EndpointConfig;

import javax.inject.Provider;

import properties.DeviceProperties;

public final class PurpleKioskContextFactory {
    public static Factory<PurpleKioskContext> create(Provider<Application> applicationProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<DaggerWorkerFactory> daggerWorkerFactoryProvider, Provider<DeviceProperties> devicePropertiesProvider, Provider<KioskManager> kioskManagerProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<KioskSettings> kioskSettingsProvider, Provider<IssueCleanupManager> issueCleanupManagerProvider) {
        return () -> new PurpleKioskContext(applicationProvider.get(), deviceIdManagerProvider.get(), dispatchersProvider.get(), daggerWorkerFactoryProvider.get(), devicePropertiesProvider.get(), kioskManagerProvider.get(), entitlementManagerProvider.get(), endpointConfigProvider.get(), issueContentManagerProvider.get(), kioskSettingsProvider.get(), issueCleanupManagerProvider.get());
    }
}
