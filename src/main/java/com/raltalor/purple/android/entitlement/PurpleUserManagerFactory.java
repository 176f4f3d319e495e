package com.raltalor.purple.android.entitlement;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

public final class PurpleUserManagerFactory implements Factory<PurpleUserManager> {
    private final Provider<AppProperties> appPropertiesProvider;

    public PurpleUserManagerFactory(Provider<AppProperties> appPropertiesProvider) {
        this.appPropertiesProvider = appPropertiesProvider;
    }

    public static PurpleUserManagerFactory create(Provider<AppProperties> appPropertiesProvider) {
        return new PurpleUserManagerFactory(appPropertiesProvider);
    }

    @Override
    public PurpleUserManager get() {
        return new PurpleUserManager(appPropertiesProvider.get());
    }
}
