package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.config.ConfigValues;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;
import com.raltalor.purple.android.plugin.PluginManager;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import lifecycle.AppLifecycleService;

public final class PluginManagerFactory implements Factory<PluginManager> {
    private final Provider<Application> applicationProvider;
    private final Provider<ConsentManagementPlatform> consentManagementPlatformProvider;
    private final Provider<DeviceIdManager> deviceIdManagerProvider;
    private final Provider<ConfigValues> configValuesProvider;
    private final Provider<AppLifecycleService> appLifecycleServiceProvider;
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public PluginManagerFactory(Provider<Application> applicationProvider, Provider<ConsentManagementPlatform> consentManagementPlatformProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<ConfigValues> configValuesProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.applicationProvider = applicationProvider;
        this.consentManagementPlatformProvider = consentManagementPlatformProvider;
        this.deviceIdManagerProvider = deviceIdManagerProvider;
        this.configValuesProvider = configValuesProvider;
        this.appLifecycleServiceProvider = appLifecycleServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static PluginManagerFactory create(Provider<Application> applicationProvider, Provider<ConsentManagementPlatform> consentManagementPlatformProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<ConfigValues> configValuesProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new PluginManagerFactory(applicationProvider, consentManagementPlatformProvider, deviceIdManagerProvider, configValuesProvider, appLifecycleServiceProvider, dispatchersProvider, coroutineScopeProvider);
    }

    @Override
    public PluginManager get() {
        return new PluginManager(applicationProvider.get(), consentManagementPlatformProvider.get(), deviceIdManagerProvider.get(), configValuesProvider.get(), appLifecycleServiceProvider.get(), dispatchersProvider.get(), coroutineScopeProvider.get());
    }
}
