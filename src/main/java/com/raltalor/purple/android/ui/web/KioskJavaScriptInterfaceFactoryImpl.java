/*
 * Wraps a kiosk JavaScript interface creator in the factory interface and offers it through a
 * Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kioskbridge.KioskJavaScriptInterfaceCreator;

public final class KioskJavaScriptInterfaceFactoryImpl implements KioskJavaScriptInterfaceFactory {
    private final KioskJavaScriptInterfaceCreator creator;

    /**
     * Package-private, so outside code obtains instances only through create.
     */
    KioskJavaScriptInterfaceFactoryImpl(KioskJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<KioskJavaScriptInterfaceFactory> create(KioskJavaScriptInterfaceCreator creator) {
        // InstanceFactory returns this single instance on every get call.
        return InstanceFactory.create(new KioskJavaScriptInterfaceFactoryImpl(creator));
    }
}
