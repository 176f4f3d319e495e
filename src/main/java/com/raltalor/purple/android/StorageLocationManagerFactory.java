package com.raltalor.purple.android;

import android.app.Application;

import content.StorageLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageLocationManagerFactory implements Factory<StorageLocationManager> {
    private final Provider<Application> applicationProvider;

    public StorageLocationManagerFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static StorageLocationManagerFactory create(Provider<Application> applicationProvider) {
        return new StorageLocationManagerFactory(applicationProvider);
    }

    public static StorageLocationManager provideStorageLocationManager(Application application) {
        return new StorageLocationManager(application);
    }

    @Override
    public StorageLocationManager get() {
        return provideStorageLocationManager(applicationProvider.get());
    }
}
