/*
 * Dagger factory for tracking. Each get asks all ten providers at that moment, in constructor
 * order, and builds a new TrackingManager from the results. PurpleApplication's onCreate calls get
 * on its tracking provider during app start.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;
import com.raltalor.purple.android.push.PushManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import dispatchers.DispatcherProvider;

import identity.AppIdentity;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import resources.AppResourcesManager;

public final class TrackingManagerFactory {
    /**
     * Every parameter is a Provider, so creating the factory resolves none of the ten
     * dependencies.
     */
    public static Factory<TrackingManager> create(Provider<Application> applicationProvider, Provider<AppResourcesManager> appResourcesManagerProvider, Provider<AppConfig> appConfigProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<PushManager> pushManagerProvider, Provider<AppIdentity> appIdentityProvider, Provider<ConsentManagementPlatform> consentManagementPlatformProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        // Nothing is kept between calls. Two gets give two TrackingManager instances, each built
        // from whatever its providers return at that time.
        return () -> new TrackingManager(applicationProvider.get(), appResourcesManagerProvider.get(), appConfigProvider.get(), actionUrlManagerProvider.get(), deviceIdManagerProvider.get(), pushManagerProvider.get(), appIdentityProvider.get(), consentManagementPlatformProvider.get(), dispatchersProvider.get(), coroutineScopeProvider.get());
    }
}
