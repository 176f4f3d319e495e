/*
 * Keeps a device JavaScript interface creator behind the factory interface and supplies it as a
 * Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import devicebridge.DeviceJavaScriptInterfaceCreator;

import javax.inject.Provider;

public final class DeviceJavaScriptInterfaceFactoryImpl implements DeviceJavaScriptInterfaceFactory {
    private final DeviceJavaScriptInterfaceCreator creator;

    /**
     * Package-private, so outside code obtains instances only via create.
     */
    DeviceJavaScriptInterfaceFactoryImpl(DeviceJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<DeviceJavaScriptInterfaceFactory> create(DeviceJavaScriptInterfaceCreator creator) {
        // InstanceFactory returns the same wrapped instance on every get call.
        return InstanceFactory.create(new DeviceJavaScriptInterfaceFactoryImpl(creator));
    }
}
