/*
 * Each get() hands back the AppModule's createDispatcherProvider() result; the module instance is
 * captured when create() runs.
 */
package com.raltalor.purple.android;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

public final class DispatcherProviderFactory {
    public static Factory<DispatcherProvider> create(AppModule module) {
        return () -> module.createDispatcherProvider();
    }
}
