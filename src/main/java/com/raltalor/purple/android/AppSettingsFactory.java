/*
 * Makes AppSettings over the provided PreferencesStore: the Factory from create() resolves the
 * store on each get() and hands it to provideAppSettings, which callers already holding a store
 * can call directly.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import preferences.PreferencesStore;

public final class AppSettingsFactory {
    public static Factory<AppSettings> create(Provider<PreferencesStore> preferencesStoreProvider) {
        return () -> provideAppSettings(preferencesStoreProvider.get());
    }

    public static AppSettings provideAppSettings(PreferencesStore preferencesStore) {
        return new AppSettings(preferencesStore);
    }
}
