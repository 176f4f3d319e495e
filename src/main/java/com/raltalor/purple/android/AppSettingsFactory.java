package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import preferences.PreferencesStore;

public final class AppSettingsFactory implements Factory<AppSettings> {
    private final Provider<PreferencesStore> preferencesStoreProvider;

    public AppSettingsFactory(Provider<PreferencesStore> preferencesStoreProvider) {
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    public static AppSettingsFactory create(Provider<PreferencesStore> preferencesStoreProvider) {
        return new AppSettingsFactory(preferencesStoreProvider);
    }

    public static AppSettings provideAppSettings(PreferencesStore preferencesStore) {
        return new AppSettings(preferencesStore);
    }

    @Override
    public AppSettings get() {
        return provideAppSettings(preferencesStoreProvider.get());
    }
}
