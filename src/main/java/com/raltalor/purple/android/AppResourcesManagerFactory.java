/*
 * Exposes PurpleAppResourcesManager as the AppResourcesManager type: each get() returns whatever
 * its provider gives, upcast, so any scoping comes from that provider.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.resources.PurpleAppResourcesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import resources.AppResourcesManager;

public final class AppResourcesManagerFactory {
    public static Factory<AppResourcesManager> create(Provider<PurpleAppResourcesManager> purpleAppResourcesManagerProvider) {
        return () -> purpleAppResourcesManagerProvider.get();
    }
}
