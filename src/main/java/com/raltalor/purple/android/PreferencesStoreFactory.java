/*
 * Dagger factory whose get builds a new PreferencesStore for whatever Application its provider
 * returns at that call.
 */
package com.raltalor.purple.android;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import preferences.PreferencesStore;

public final class PreferencesStoreFactory {
    public static Factory<PreferencesStore> create(Provider<Application> applicationProvider) {
        return () -> new PreferencesStore(applicationProvider.get());
    }
}
