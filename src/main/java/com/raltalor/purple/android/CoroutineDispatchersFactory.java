package com.raltalor.purple.android;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

public final class CoroutineDispatchersFactory implements Factory<DispatcherProvider> {
    private final AppModule module;

    public CoroutineDispatchersFactory(AppModule module) {
        this.module = module;
    }

    public static CoroutineDispatchersFactory create(AppModule module) {
        return new CoroutineDispatchersFactory(module);
    }

    @Override
    public DispatcherProvider get() {
        return module.createDefaultConfig();
    }
}
