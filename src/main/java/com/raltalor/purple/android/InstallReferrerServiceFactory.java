package com.raltalor.purple.android;

import com.raltalor.purple.android.installreferrer.AndroidInstallReferrerService;
import com.raltalor.purple.android.installreferrer.InstallReferrerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallReferrerServiceFactory implements Factory<InstallReferrerService> {
    private final Provider<AndroidInstallReferrerService> androidInstallReferrerServiceProvider;

    public InstallReferrerServiceFactory(Provider<AndroidInstallReferrerService> androidInstallReferrerServiceProvider) {
        this.androidInstallReferrerServiceProvider = androidInstallReferrerServiceProvider;
    }

    public static InstallReferrerServiceFactory create(Provider<AndroidInstallReferrerService> androidInstallReferrerServiceProvider) {
        return new InstallReferrerServiceFactory(androidInstallReferrerServiceProvider);
    }

    @Override
    public InstallReferrerService get() {
        return androidInstallReferrerServiceProvider.get();
    }
}
