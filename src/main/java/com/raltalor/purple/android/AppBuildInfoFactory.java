package com.raltalor.purple.android;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBuildInfoFactory implements Factory<AppBuildInfo> {
    private final Provider<Application> applicationProvider;

    public AppBuildInfoFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AppBuildInfoFactory create(Provider<Application> applicationProvider) {
        return new AppBuildInfoFactory(applicationProvider);
    }

    @Override
    public AppBuildInfo get() {
        return new AppBuildInfo(applicationProvider.get());
    }
}
