/*
 * Dagger factory for PurpleDynamicConfigManager: each get() on the returned Factory constructs a
 * new manager from the application, resources manager and dispatcher providers.
 */
package com.raltalor.purple.android.config;

import android.app.Application;

import com.raltalor.purple.android.resources.PurpleAppResourcesManager;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class PurpleDynamicConfigManagerFactory {
    public static Factory<PurpleDynamicConfigManager> create(Provider<Application> applicationProvider, Provider<PurpleAppResourcesManager> purpleAppResourcesManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
        // No instance is cached here, so every get() yields a distinct manager.
        return () -> new PurpleDynamicConfigManager(applicationProvider.get(), purpleAppResourcesManagerProvider.get(), dispatchersProvider.get());
    }
}
