package com.raltalor.purple.android;

import android.app.Application;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import javax.inject.Provider;

import properties.AppProperties;
import properties.DeviceProperties;

public final class DevicePropertiesFactory implements Factory<DeviceProperties> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppProperties> appPropertiesProvider;
    private final Provider<DeviceIdManager> deviceIdManagerProvider;

    public DevicePropertiesFactory(Provider<Application> applicationProvider, Provider<AppProperties> appPropertiesProvider, Provider<DeviceIdManager> deviceIdManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.appPropertiesProvider = appPropertiesProvider;
        this.deviceIdManagerProvider = deviceIdManagerProvider;
    }

    public static DevicePropertiesFactory create(Provider<Application> applicationProvider, Provider<AppProperties> appPropertiesProvider, Provider<DeviceIdManager> deviceIdManagerProvider) {
        return new DevicePropertiesFactory(applicationProvider, appPropertiesProvider, deviceIdManagerProvider);
    }

    @Override
    public DeviceProperties get() {
        return new DeviceProperties(applicationProvider.get(), appPropertiesProvider.get(), deviceIdManagerProvider.get());
    }
}
