/*
 * Wraps a download JavaScript interface creator in the factory interface and makes it available
 * through a Provider.
 */
package com.raltalor.purple.android.ui.web;

import dagger.internal.InstanceFactory;

import downloadbridge.DownloadJavaScriptInterfaceCreator;

import javax.inject.Provider;

public final class DownloadJavaScriptInterfaceFactoryImpl implements DownloadJavaScriptInterfaceFactory {
    private final DownloadJavaScriptInterfaceCreator creator;

    /**
     * Package-private; other packages reach instances only through create.
     */
    DownloadJavaScriptInterfaceFactoryImpl(DownloadJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<DownloadJavaScriptInterfaceFactory> create(DownloadJavaScriptInterfaceCreator creator) {
        // Each create builds one wrapper, and InstanceFactory returns that wrapper on every get.
        return InstanceFactory.create(new DownloadJavaScriptInterfaceFactoryImpl(creator));
    }
}
