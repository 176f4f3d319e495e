/*
 * Dagger factory whose get() builds a new PurpleUserManager each call, from the AppProperties the
 * provider gives at that moment.
 */
package com.raltalor.purple.android.entitlement;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

public final class PurpleUserManagerFactory {
    public static Factory<PurpleUserManager> create(Provider<AppProperties> appPropertiesProvider) {
        return () -> new PurpleUserManager(appPropertiesProvider.get());
    }
}
