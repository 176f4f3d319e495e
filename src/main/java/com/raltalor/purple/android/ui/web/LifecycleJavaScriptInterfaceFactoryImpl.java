/*
 * Keeps a lifecycle JavaScript interface creator behind the factory interface and supplies it as a
 * Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import lifecyclebridge.LifecycleJavaScriptInterfaceCreator;

public final class LifecycleJavaScriptInterfaceFactoryImpl implements LifecycleJavaScriptInterfaceFactory {
    private final LifecycleJavaScriptInterfaceCreator creator;

    /**
     * Not public; code in other packages must go through create.
     */
    LifecycleJavaScriptInterfaceFactoryImpl(LifecycleJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<LifecycleJavaScriptInterfaceFactory> create(LifecycleJavaScriptInterfaceCreator creator) {
        // InstanceFactory hands back the same wrapper on each get, so all consumers share one
        // instance.
        return InstanceFactory.create(new LifecycleJavaScriptInterfaceFactoryImpl(creator));
    }
}
