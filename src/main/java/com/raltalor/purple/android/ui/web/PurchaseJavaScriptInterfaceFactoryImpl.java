/*
 * Puts a purchase JavaScript interface creator behind the factory interface and makes it available
 * through a Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import purchasebridge.PurchaseJavaScriptInterfaceCreator;

public final class PurchaseJavaScriptInterfaceFactoryImpl implements PurchaseJavaScriptInterfaceFactory {
    private final PurchaseJavaScriptInterfaceCreator creator;

    /**
     * Package-private; outside code reaches instances only via create.
     */
    PurchaseJavaScriptInterfaceFactoryImpl(PurchaseJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<PurchaseJavaScriptInterfaceFactory> create(PurchaseJavaScriptInterfaceCreator creator) {
        // Each create makes one wrapper, and InstanceFactory returns that same wrapper on every
        // get.
        return InstanceFactory.create(new PurchaseJavaScriptInterfaceFactoryImpl(creator));
    }
}
