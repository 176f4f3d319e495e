/*
 * Dagger factory whose get() builds a new AppBuildInfo around the provided Application.
 */
package com.raltalor.purple.android;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBuildInfoFactory {
    public static Factory<AppBuildInfo> create(Provider<Application> applicationProvider) {
        return () -> new AppBuildInfo(applicationProvider.get());
    }
}
