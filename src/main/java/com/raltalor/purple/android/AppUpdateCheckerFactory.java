package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import update.AppUpdateChecker;

public final class AppUpdateCheckerFactory implements Factory<AppUpdateChecker> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppConfig> appConfigProvider;

    public AppUpdateCheckerFactory(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static AppUpdateCheckerFactory create(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
        return new AppUpdateCheckerFactory(applicationProvider, appConfigProvider);
    }

    @Override
    public AppUpdateChecker get() {
        return new AppUpdateChecker(applicationProvider.get(), appConfigProvider.get());
    }
}
