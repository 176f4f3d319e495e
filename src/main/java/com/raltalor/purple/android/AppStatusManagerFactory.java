package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.status.AppStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

import status.AppStatusApi;

public final class AppStatusManagerFactory implements Factory<AppStatusManager> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<AppProperties> appPropertiesProvider;
    private final Provider<AppStatusApi> appStatusApiProvider;

    public AppStatusManagerFactory(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<AppProperties> appPropertiesProvider, Provider<AppStatusApi> appStatusApiProvider) {
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.appPropertiesProvider = appPropertiesProvider;
        this.appStatusApiProvider = appStatusApiProvider;
    }

    public static AppStatusManagerFactory create(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<AppProperties> appPropertiesProvider, Provider<AppStatusApi> appStatusApiProvider) {
        return new AppStatusManagerFactory(applicationProvider, appConfigProvider, connectivityMonitorProvider, appPropertiesProvider, appStatusApiProvider);
    }

    @Override
    public AppStatusManager get() {
        return new AppStatusManager(applicationProvider.get(), appConfigProvider.get(), connectivityMonitorProvider.get(), appPropertiesProvider.get(), appStatusApiProvider.get());
    }
}
