/*
 * Each get() builds a new DeviceProperties from the application, AppProperties and DeviceIdManager
 * its providers return then; AppPropertiesFactory and DeviceIdManagerFactory also produce those
 * last two types.
 */
package com.raltalor.purple.android;

import android.app.Application;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import javax.inject.Provider;

import properties.AppProperties;
import properties.DeviceProperties;

public final class DevicePropertiesFactory {
    public static Factory<DeviceProperties> create(Provider<Application> applicationProvider, Provider<AppProperties> appPropertiesProvider, Provider<DeviceIdManager> deviceIdManagerProvider) {
        return () -> new DeviceProperties(applicationProvider.get(), appPropertiesProvider.get(), deviceIdManagerProvider.get());
    }
}
