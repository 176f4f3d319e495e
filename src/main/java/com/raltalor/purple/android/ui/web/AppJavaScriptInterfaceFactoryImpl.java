/*
 * Wraps an app JavaScript interface creator in the factory interface and hands it out through a
 * Provider.
 */
package com.raltalor.purple.android.ui.web;

import com.raltalor.purple.android.ui.web.app.AppJavaScriptInterfaceCreator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppJavaScriptInterfaceFactoryImpl implements AppJavaScriptInterfaceFactory {
    private final AppJavaScriptInterfaceCreator creator;

    /**
     * Package-private, so outside code gets instances only through create.
     */
    AppJavaScriptInterfaceFactoryImpl(AppJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<AppJavaScriptInterfaceFactory> create(AppJavaScriptInterfaceCreator creator) {
        // Dagger's InstanceFactory returns this one instance on every get, so all consumers share
        // it.
        return InstanceFactory.create(new AppJavaScriptInterfaceFactoryImpl(creator));
    }
}
