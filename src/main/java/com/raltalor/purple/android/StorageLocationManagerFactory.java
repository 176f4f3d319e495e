/*
 * Dagger factory for StorageLocationManager. get resolves the Application and delegates to the
 * static method, which can also be called directly with an Application in hand.
 */
package com.raltalor.purple.android;

import android.app.Application;

import content.StorageLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageLocationManagerFactory {
    public static Factory<StorageLocationManager> create(Provider<Application> applicationProvider) {
        return () -> provideStorageLocationManager(applicationProvider.get());
    }

    public static StorageLocationManager provideStorageLocationManager(Application application) {
        return new StorageLocationManager(application);
    }
}
