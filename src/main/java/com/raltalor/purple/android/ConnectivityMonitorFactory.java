package com.raltalor.purple.android;

import android.app.Application;
import android.net.ConnectivityManager;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<Application> applicationProvider;

    public ConnectivityMonitorFactory(Provider<ConnectivityManager> connectivityManagerProvider, Provider<Application> applicationProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ConnectivityMonitorFactory create(Provider<ConnectivityManager> connectivityManagerProvider, Provider<Application> applicationProvider) {
        return new ConnectivityMonitorFactory(connectivityManagerProvider, applicationProvider);
    }

    @Override
    public ConnectivityMonitor get() {
        return new ConnectivityMonitor(connectivityManagerProvider.get(), applicationProvider.get());
    }
}
