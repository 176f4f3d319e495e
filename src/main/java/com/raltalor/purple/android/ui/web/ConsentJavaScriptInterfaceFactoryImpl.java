/*
 * Wraps a consent JavaScript interface creator in the factory interface and offers it through a
 * Provider.
 */
package com.raltalor.purple.android.ui.web;

import consentbridge.ConsentJavaScriptInterfaceCreator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConsentJavaScriptInterfaceFactoryImpl implements ConsentJavaScriptInterfaceFactory {
    private final ConsentJavaScriptInterfaceCreator creator;

    /**
     * Package-private; create is the way in from other packages.
     */
    ConsentJavaScriptInterfaceFactoryImpl(ConsentJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<ConsentJavaScriptInterfaceFactory> create(ConsentJavaScriptInterfaceCreator creator) {
        // InstanceFactory hands out this single instance on every get, so each caller sees the
        // same wrapper.
        return InstanceFactory.create(new ConsentJavaScriptInterfaceFactoryImpl(creator));
    }
}
