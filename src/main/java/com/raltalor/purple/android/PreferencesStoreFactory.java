package com.raltalor.purple.android;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import preferences.PreferencesStore;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
    private final Provider<Application> applicationProvider;

    public PreferencesStoreFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static PreferencesStoreFactory create(Provider<Application> applicationProvider) {
        return new PreferencesStoreFactory(applicationProvider);
    }

    @Override
    public PreferencesStore get() {
        return new PreferencesStore(applicationProvider.get());
    }
}
