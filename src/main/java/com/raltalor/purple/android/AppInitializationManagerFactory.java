package com.raltalor.purple.android;

import com.raltalor.purple.android.core.startup.AppInitializationManager;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class AppInitializationManagerFactory implements Factory<AppInitializationManager> {
    private final Provider<DispatcherProvider> dispatchersProvider;

    public AppInitializationManagerFactory(Provider<DispatcherProvider> dispatchersProvider) {
        this.dispatchersProvider = dispatchersProvider;
    }

    public static AppInitializationManagerFactory create(Provider<DispatcherProvider> dispatchersProvider) {
        return new AppInitializationManagerFactory(dispatchersProvider);
    }

    @Override
    public AppInitializationManager get() {
        return new AppInitializationManager(dispatchersProvider.get());
    }
}
