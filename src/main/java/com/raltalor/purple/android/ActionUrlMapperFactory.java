package com.raltalor.purple.android;

import com.raltalor.purple.android.actionurls.ActionUrlMapper;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import identity.AppIdentity;

import javax.inject.Provider;

import resources.AppResourcesManager;

public final class ActionUrlMapperFactory implements Factory<ActionUrlMapper> {
    private final Provider<AppResourcesManager> appResourcesManagerProvider;
    private final Provider<AppIdentity> appIdentityProvider;
    private final Provider<DispatcherProvider> dispatchersProvider;

    public ActionUrlMapperFactory(Provider<AppResourcesManager> appResourcesManagerProvider, Provider<AppIdentity> appIdentityProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.appResourcesManagerProvider = appResourcesManagerProvider;
        this.appIdentityProvider = appIdentityProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static ActionUrlMapperFactory create(Provider<AppResourcesManager> appResourcesManagerProvider, Provider<AppIdentity> appIdentityProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new ActionUrlMapperFactory(appResourcesManagerProvider, appIdentityProvider, dispatchersProvider);
    }

    @Override
    public ActionUrlMapper get() {
        return new ActionUrlMapper(appResourcesManagerProvider.get(), appIdentityProvider.get(), dispatchersProvider.get());
    }
}
