/*
 * Dagger factory whose get() builds a new ActionUrlMapper from the resources manager, app identity
 * and dispatchers. Each is pulled from its provider at call time, not when create runs.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.actionurls.ActionUrlMapper;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import identity.AppIdentity;

import javax.inject.Provider;

import resources.AppResourcesManager;

public final class ActionUrlMapperFactory {
    public static Factory<ActionUrlMapper> create(Provider<AppResourcesManager> appResourcesManagerProvider, Provider<AppIdentity> appIdentityProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new ActionUrlMapper(appResourcesManagerProvider.get(), appIdentityProvider.get(), dispatchersProvider.get());
    }
}
