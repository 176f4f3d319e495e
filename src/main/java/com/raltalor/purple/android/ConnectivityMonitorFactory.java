/*
 * Each get() builds a new ConnectivityMonitor from the ConnectivityManager and the application its
 * providers return at that call; AppStatusManagerFactory takes a ConnectivityMonitor provider as
 * an input.
 */
package com.raltalor.purple.android;

import android.app.Application;
import android.net.ConnectivityManager;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityMonitorFactory {
    public static Factory<ConnectivityMonitor> create(Provider<ConnectivityManager> connectivityManagerProvider, Provider<Application> applicationProvider) {
        return () -> new ConnectivityMonitor(connectivityManagerProvider.get(), applicationProvider.get());
    }
}
