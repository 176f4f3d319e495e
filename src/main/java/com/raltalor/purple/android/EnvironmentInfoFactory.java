/*
 * Binds EnvironmentInfoImpl to the EnvironmentInfo type: create() wraps the provider in a new
 * factory, and each get() passes the provider's object through provideEnvironmentInfo, which
 * returns it unchanged but typed as the interface.
 */
package com.raltalor.purple.android;

import dagger.internal.Factory;

import environment.EnvironmentInfo;
import environment.EnvironmentInfoImpl;

import javax.inject.Provider;

public final class EnvironmentInfoFactory implements Factory<EnvironmentInfo> {
    private final Provider<EnvironmentInfoImpl> environmentInfoImplProvider;

    private EnvironmentInfoFactory(Provider<EnvironmentInfoImpl> environmentInfoImplProvider) {
        this.environmentInfoImplProvider = environmentInfoImplProvider;
    }

    public static EnvironmentInfoFactory create(Provider<EnvironmentInfoImpl> environmentInfoImplProvider) {
        return new EnvironmentInfoFactory(environmentInfoImplProvider);
    }

    /**
     * Callable without a provider when an EnvironmentInfoImpl is already at hand.
     */
    public static EnvironmentInfo provideEnvironmentInfo(EnvironmentInfoImpl environmentInfoImpl) {
        return environmentInfoImpl;
    }

    @Override
    public EnvironmentInfo get() {
        return provideEnvironmentInfo(environmentInfoImplProvider.get());
    }
}
