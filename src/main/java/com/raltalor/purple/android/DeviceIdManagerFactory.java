/*
 * Binds PurpleDeviceIdManager to the DeviceIdManager type as a class implementing Factory rather
 * than a lambda: create() stores the provider, and every get() forwards to it and returns its
 * result upcast.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.core.PurpleDeviceIdManager;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import javax.inject.Provider;

public final class DeviceIdManagerFactory implements Factory<DeviceIdManager> {
    private final Provider<PurpleDeviceIdManager> purpleDeviceIdManagerProvider;

    /**
     * Private so instances come only from create().
     */
    private DeviceIdManagerFactory(Provider<PurpleDeviceIdManager> purpleDeviceIdManagerProvider) {
        this.purpleDeviceIdManagerProvider = purpleDeviceIdManagerProvider;
    }

    public static DeviceIdManagerFactory create(Provider<PurpleDeviceIdManager> purpleDeviceIdManagerProvider) {
        return new DeviceIdManagerFactory(purpleDeviceIdManagerProvider);
    }

    @Override
    public DeviceIdManager get() {
        return purpleDeviceIdManagerProvider.get();
    }
}
