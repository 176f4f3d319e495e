/*
 * Builds a new AppStatusManager on each get() by resolving the application, AppConfig,
 * ConnectivityMonitor, AppProperties and AppStatusApi providers at that moment and passing them in
 * that order to its constructor. Whether those dependencies are shared depends on how the
 * providers are scoped, not on this class.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.status.AppStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

import status.AppStatusApi;

public final class AppStatusManagerFactory {
    public static Factory<AppStatusManager> create(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<AppProperties> appPropertiesProvider, Provider<AppStatusApi> appStatusApiProvider) {
        return () -> new AppStatusManager(applicationProvider.get(), appConfigProvider.get(), connectivityMonitorProvider.get(), appPropertiesProvider.get(), appStatusApiProvider.get());
    }
}
