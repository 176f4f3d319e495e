/*
 * Wraps a tracking JavaScript interface creator in the factory interface and hands it out through
 * a Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import trackingbridge.TrackingJavaScriptInterfaceCreator;

public final class TrackingJavaScriptInterfaceFactoryImpl implements TrackingJavaScriptInterfaceFactory {
    private final TrackingJavaScriptInterfaceCreator creator;

    /**
     * Package-private, so other packages obtain instances only through create.
     */
    TrackingJavaScriptInterfaceFactoryImpl(TrackingJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<TrackingJavaScriptInterfaceFactory> create(TrackingJavaScriptInterfaceCreator creator) {
        // InstanceFactory returns the same instance on every get, so every consumer shares it.
        return InstanceFactory.create(new TrackingJavaScriptInterfaceFactoryImpl(creator));
    }
}
