/*
 * Builds a factory that constructs a new PurpleIssueContentManager on each get(). Its nine
 * providers are resolved left to right, storage location first and dispatchers last, and passed to
 * the constructor in that order. No instance is kept here. Sharing one manager among the factories
 * that take IssueContentManager needs a caching provider around this one.
 */
package data;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.config.AppSettings;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.PurpleIssueContentManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.ContentUrlResolver;
import content.DownloadableIssueService;
import content.StorageLocationManager;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import endpoints.EndpointConfig;

import javax.inject.Provider;

public final class PurpleIssueContentManagerFactory {
    public static Factory<PurpleIssueContentManager> create(Provider<StorageLocationManager> storageLocationManagerProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<AppSettings> appSettingsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ContentUrlResolver> contentUrlResolverProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new PurpleIssueContentManager(storageLocationManagerProvider.get(), entitlementManagerProvider.get(), endpointConfigProvider.get(), appSettingsProvider.get(), trackingManagerProvider.get(), downloadableIssueServiceProvider.get(), connectivityMonitorProvider.get(), contentUrlResolverProvider.get(), dispatchersProvider.get());
    }
}
