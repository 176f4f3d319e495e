/*
 * Wraps a media JavaScript interface creator in the factory interface and exposes it as a
 * Provider.
 */
package com.raltalor.purple.android.ui.web;

import com.raltalor.purple.android.ui.web.media.MediaJavaScriptInterfaceCreator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MediaJavaScriptInterfaceFactoryImpl implements MediaJavaScriptInterfaceFactory {
    private final MediaJavaScriptInterfaceCreator creator;

    /**
     * Package-private, so instances come from create alone outside the package.
     */
    MediaJavaScriptInterfaceFactoryImpl(MediaJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<MediaJavaScriptInterfaceFactory> create(MediaJavaScriptInterfaceCreator creator) {
        // InstanceFactory returns this one wrapper on every get, shared by all callers.
        return InstanceFactory.create(new MediaJavaScriptInterfaceFactoryImpl(creator));
    }
}
