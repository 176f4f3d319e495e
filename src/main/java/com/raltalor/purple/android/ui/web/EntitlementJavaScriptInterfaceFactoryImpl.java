/*
 * Places an entitlement JavaScript interface creator behind the factory interface and exposes it
 * as a Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import entitlementbridge.EntitlementJavaScriptInterfaceCreator;

import javax.inject.Provider;

public final class EntitlementJavaScriptInterfaceFactoryImpl implements EntitlementJavaScriptInterfaceFactory {
    private final EntitlementJavaScriptInterfaceCreator creator;

    /**
     * Not public, so create is the only route for code outside the package.
     */
    EntitlementJavaScriptInterfaceFactoryImpl(EntitlementJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<EntitlementJavaScriptInterfaceFactory> create(EntitlementJavaScriptInterfaceCreator creator) {
        // InstanceFactory gives back this one instance on every get, so all users share the same
        // wrapper.
        return InstanceFactory.create(new EntitlementJavaScriptInterfaceFactoryImpl(creator));
    }
}
