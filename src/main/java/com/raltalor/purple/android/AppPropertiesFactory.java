/*
 * Builds a Factory whose every get() constructs a new AppProperties from the Resources and
 * SharedPreferences its two providers return at that moment; nothing is cached here.
 */
package com.raltalor.purple.android;

import android.content.SharedPreferences;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

public final class AppPropertiesFactory {
    public static Factory<AppProperties> create(Provider<Resources> resourcesProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return () -> new AppProperties(resourcesProvider.get(), sharedPreferencesProvider.get());
    }
}
