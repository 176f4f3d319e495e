/*
 * Wraps an issue pager JavaScript interface creator in the factory interface and hands it out
 * through a Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import pagerbridge.IssuePagerJavaScriptInterfaceCreator;

public final class IssuePagerJavaScriptInterfaceFactoryImpl implements IssuePagerJavaScriptInterfaceFactory {
    private final IssuePagerJavaScriptInterfaceCreator creator;

    /**
     * Package-private, so outside code gets instances only through create.
     */
    IssuePagerJavaScriptInterfaceFactoryImpl(IssuePagerJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<IssuePagerJavaScriptInterfaceFactory> create(IssuePagerJavaScriptInterfaceCreator creator) {
        // InstanceFactory returns the same instance on each get, so every consumer shares one
        // wrapper.
        return InstanceFactory.create(new IssuePagerJavaScriptInterfaceFactoryImpl(creator));
    }
}
