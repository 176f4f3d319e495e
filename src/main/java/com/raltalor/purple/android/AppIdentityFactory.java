package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import identity.AppIdentity;

import javax.inject.Provider;

public final class AppIdentityFactory implements Factory<AppIdentity> {
    private final Provider<AppConfig> appConfigProvider;

    public AppIdentityFactory(Provider<AppConfig> appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static AppIdentityFactory create(Provider<AppConfig> appConfigProvider) {
        return new AppIdentityFactory(appConfigProvider);
    }

    @Override
    public AppIdentity get() {
        return new AppIdentity(appConfigProvider.get());
    }
}
