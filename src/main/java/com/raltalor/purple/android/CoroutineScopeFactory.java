/*
 * Each get() returns whatever the given AppModule's createCoroutineScope() yields; the module
 * itself is held, not a Provider.
 */
package com.raltalor.purple.android;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory {
    public static Factory<CoroutineScope> create(AppModule module) {
        return () -> module.createCoroutineScope();
    }
}
