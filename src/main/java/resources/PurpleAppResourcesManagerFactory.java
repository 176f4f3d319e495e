/*
 * Each get() resolves eight providers, from the application to the dispatchers, and constructs a
 * new PurpleAppResourcesManager with them in that order.
 */
package resources;

import android.app.Application;

import com.raltalor.purple.android.AppBuildInfo;
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.config.ConfigurationManager;
import com.raltalor.purple.android.resources.PurpleAppResourcesManager;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import http.RequestHeaders;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import properties.AppProperties;

public final class PurpleAppResourcesManagerFactory {
    public static Factory<PurpleAppResourcesManager> create(Provider<Application> applicationProvider, Provider<AppBuildInfo> appBuildInfoProvider, Provider<AppProperties> appPropertiesProvider, Provider<ConfigurationManager> configValuesProvider, Provider<RequestHeaders> requestHeadersProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
        // Every get() creates a fresh manager, so code that needs one shared instance must keep
        // the first result itself. The arguments resolve left to right, and one that throws stops
        // the rest.
        return () -> new PurpleAppResourcesManager(applicationProvider.get(), appBuildInfoProvider.get(), appPropertiesProvider.get(), configValuesProvider.get(), requestHeadersProvider.get(), connectivityMonitorProvider.get(), okHttpClientProvider.get(), dispatchersProvider.get());
    }
}
