/*
 * Dagger factory whose get() builds a new AppInitializationManager. It hands the manager the
 * DispatcherProvider obtained from its provider at call time.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.core.startup.AppInitializationManager;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class AppInitializationManagerFactory {
    public static Factory<AppInitializationManager> create(Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new AppInitializationManager(dispatchersProvider.get());
    }
}
