/*
 * Builds a new PluginManager on each get() from seven dependencies resolved then, in constructor
 * order: the application, ConsentManagementPlatform, DeviceIdManager, the ConfigurationManager
 * from configValuesProvider, AppLifecycleService, DispatcherProvider and CoroutineScope.
 * DispatcherProviderFactory and CoroutineScopeFactory delegate those last two types to AppModule,
 * while ConsentManagementPlatformInstanceFactory and DeviceIdManagerFactory provide the consent
 * and device id types.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.config.ConfigurationManager;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;
import com.raltalor.purple.android.plugin.PluginManager;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import lifecycle.AppLifecycleService;

public final class PluginManagerFactory {
    public static Factory<PluginManager> create(Provider<Application> applicationProvider, Provider<ConsentManagementPlatform> consentManagementPlatformProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<ConfigurationManager> configValuesProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return () -> new PluginManager(applicationProvider.get(), consentManagementPlatformProvider.get(), deviceIdManagerProvider.get(), configValuesProvider.get(), appLifecycleServiceProvider.get(), dispatchersProvider.get(), coroutineScopeProvider.get());
    }
}
