/*
 * Keeps a utility JavaScript interface creator behind the factory interface and offers it as a
 * Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import utilitybridge.UtilityJavaScriptInterfaceCreator;

public final class UtilityJavaScriptInterfaceFactoryImpl implements UtilityJavaScriptInterfaceFactory {
    private final UtilityJavaScriptInterfaceCreator creator;

    /**
     * Not public, so create is the only entry point for outside code.
     */
    UtilityJavaScriptInterfaceFactoryImpl(UtilityJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<UtilityJavaScriptInterfaceFactory> create(UtilityJavaScriptInterfaceCreator creator) {
        // InstanceFactory gives back this single wrapper on each get, shared by all callers.
        return InstanceFactory.create(new UtilityJavaScriptInterfaceFactoryImpl(creator));
    }
}
