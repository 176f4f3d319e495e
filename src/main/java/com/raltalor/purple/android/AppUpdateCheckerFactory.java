/*
 * Each get() constructs a new AppUpdateChecker from the application and AppConfig its providers
 * return then; the providers are read lazily, not when create() runs.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import update.AppUpdateChecker;

public final class AppUpdateCheckerFactory {
    public static Factory<AppUpdateChecker> create(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
        return () -> new AppUpdateChecker(applicationProvider.get(), appConfigProvider.get());
    }
}
