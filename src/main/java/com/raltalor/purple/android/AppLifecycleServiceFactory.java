/*
 * Binds the AppLifecycleService interface to DefaultAppLifecycleService. Each get() returns
 * whatever the default provider supplies, so that provider decides the scoping.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.lifecycle.DefaultAppLifecycleService;

import dagger.internal.Factory;

import javax.inject.Provider;

import lifecycle.AppLifecycleService;

public final class AppLifecycleServiceFactory {
    public static Factory<AppLifecycleService> create(Provider<DefaultAppLifecycleService> defaultAppLifecycleServiceProvider) {
        return () -> defaultAppLifecycleServiceProvider.get();
    }
}
