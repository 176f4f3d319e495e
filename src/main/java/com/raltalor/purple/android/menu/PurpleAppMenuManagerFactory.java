/*
 * Turns one Provider per PurpleAppMenuManager constructor parameter into a Dagger Factory for the
 * manager.
 */
package com.raltalor.purple.android.menu;

import android.app.Application;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.entitlement.UserManager;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import identity.AppIdentity;

import javax.inject.Provider;

import org.simpleframework.xml.Serializer;

import resources.AppResourcesManager;

public final class PurpleAppMenuManagerFactory {
    public static Factory<PurpleAppMenuManager> create(Provider<Application> applicationProvider, Provider<AppResourcesManager> appResourcesManagerProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<UserManager> userManagerProvider, Provider<Serializer> serializerProvider, Provider<AppIdentity> appIdentityProvider, Provider<DispatcherProvider> dispatchersProvider) {
        // Each get() on the returned factory calls get() on every provider, in constructor order,
        // and builds a new PurpleAppMenuManager; the lambda caches nothing, so two calls give two
        // managers.
        return () -> new PurpleAppMenuManager(applicationProvider.get(), appResourcesManagerProvider.get(), actionUrlManagerProvider.get(), userManagerProvider.get(), serializerProvider.get(), appIdentityProvider.get(), dispatchersProvider.get());
    }
}
