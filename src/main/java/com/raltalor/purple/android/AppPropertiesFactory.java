package com.raltalor.purple.android;

import android.content.SharedPreferences;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

public final class AppPropertiesFactory implements Factory<AppProperties> {
    private final Provider<Resources> resourcesProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AppPropertiesFactory(Provider<Resources> resourcesProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.resourcesProvider = resourcesProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static AppPropertiesFactory create(Provider<Resources> resourcesProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AppPropertiesFactory(resourcesProvider, sharedPreferencesProvider);
    }

    @Override
    public AppProperties get() {
        return new AppProperties(resourcesProvider.get(), sharedPreferencesProvider.get());
    }
}
