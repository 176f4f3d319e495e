/*
 * Dagger factory: each get asks both providers at that moment for the Application and the
 * AppConfig and builds a new PresenterManager from the two.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import presentation.PresenterManager;

public final class PresenterRegistryFactory {
    public static Factory<PresenterManager> create(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
        return () -> new PresenterManager(applicationProvider.get(), appConfigProvider.get());
    }
}
