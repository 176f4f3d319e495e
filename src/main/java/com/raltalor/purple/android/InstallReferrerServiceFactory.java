/*
 * Binds AndroidInstallReferrerService to the InstallReferrerService type: each get() returns the
 * provider's object unchanged, the type MainActivity's installReferrerService field holds.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.installreferrer.AndroidInstallReferrerService;
import com.raltalor.purple.android.installreferrer.InstallReferrerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallReferrerServiceFactory {
    public static Factory<InstallReferrerService> create(Provider<AndroidInstallReferrerService> androidInstallReferrerServiceProvider) {
        return () -> androidInstallReferrerServiceProvider.get();
    }
}
