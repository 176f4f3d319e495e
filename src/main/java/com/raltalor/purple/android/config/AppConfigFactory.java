package com.raltalor.purple.android.config;

import android.app.Application;

import dagger.internal.Factory;

import environment.EnvironmentInfo;

import javax.inject.Provider;

import preferences.PreferencesStore;

public final class AppConfigFactory implements Factory<AppConfig> {
    private final Provider<Application> applicationProvider;
    private final Provider<PreferencesStore> preferencesStoreProvider;
    private final Provider<EnvironmentInfo> environmentInfoProvider;

    public AppConfigFactory(Provider<Application> applicationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<EnvironmentInfo> environmentInfoProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.environmentInfoProvider = environmentInfoProvider;
    }

    public static AppConfigFactory create(Provider<Application> applicationProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<EnvironmentInfo> environmentInfoProvider) {
        return new AppConfigFactory(applicationProvider, preferencesStoreProvider, environmentInfoProvider);
    }

    @Override
    public AppConfig get() {
        return new AppConfig(applicationProvider.get(), preferencesStoreProvider.get(), environmentInfoProvider.get());
    }
}
