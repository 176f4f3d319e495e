package com.raltalor.purple.android;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory implements Factory<CoroutineScope> {
    private final AppModule module;

    public CoroutineScopeFactory(AppModule module) {
        this.module = module;
    }

    public static CoroutineScopeFactory create(AppModule module) {
        return new CoroutineScopeFactory(module);
    }

    @Override
    public CoroutineScope get() {
        return module.createCoroutineScope();
    }
}
