/*
 * Dagger factory for AppConfig: the returned Factory builds a new AppConfig on each get(), with no
 * instance cached between calls.
 */
package com.raltalor.purple.android.config;

import android.app.Application;

import dagger.internal.Factory;

import environment.EnvironmentInfo;

import javax.inject.Provider;

import preferences.PreferencesStore;

public final class AppConfigFactory {
    public static Factory<AppConfig> create(Provider<Application> applicationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<EnvironmentInfo> environmentInfoProvider) {
        // The three providers are read inside the lambda, so nothing is fetched until get() is
        // called.
        return () -> new AppConfig(applicationProvider.get(), preferencesStoreProvider.get(), environmentInfoProvider.get());
    }
}
