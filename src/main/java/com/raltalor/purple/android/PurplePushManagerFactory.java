/*
 * Dagger factory for the concrete push manager. Each get fetches all seven dependencies from their
 * providers, in constructor order, and builds a new PurplePushManager.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.push.PurplePushManager;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import environment.EnvironmentInfo;

import firebase.ApplicationDependencies;

import javax.inject.Provider;

import properties.AppProperties;

import push.PushApi;

public final class PurplePushManagerFactory {
    public static Factory<PurplePushManager> create(Provider<Application> applicationProvider, Provider<ApplicationDependencies> applicationDependenciesProvider, Provider<AppConfig> appConfigProvider, Provider<PushApi> pushApiProvider, Provider<AppProperties> appPropertiesProvider, Provider<EnvironmentInfo> environmentInfoProvider, Provider<DispatcherProvider> dispatchersProvider) {
        // If a provider throws, the build stops and the providers after it are not asked; this
        // factory keeps nothing between calls.
        return () -> new PurplePushManager(applicationProvider.get(), applicationDependenciesProvider.get(), appConfigProvider.get(), pushApiProvider.get(), appPropertiesProvider.get(), environmentInfoProvider.get(), dispatchersProvider.get());
    }
}
