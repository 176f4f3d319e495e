/*
 * Dagger factory whose get() builds a new AppIdentity from the AppConfig its provider returns at
 * that moment.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import identity.AppIdentity;

import javax.inject.Provider;

public final class AppIdentityFactory {
    public static Factory<AppIdentity> create(Provider<AppConfig> appConfigProvider) {
        return () -> new AppIdentity(appConfigProvider.get());
    }
}
