/*
 * Dagger factory whose get() constructs a new AndroidInstallReferrerService each call from the
 * Application the provider returns then.
 */
package com.raltalor.purple.android.installreferrer;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidInstallReferrerServiceFactory {
    public static Factory<AndroidInstallReferrerService> create(Provider<Application> applicationProvider) {
        return () -> new AndroidInstallReferrerService(applicationProvider.get());
    }
}
