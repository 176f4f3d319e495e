/*
 * Supplies a DaggerWorkerFactory built from a map keyed by worker class, where each entry is a
 * provider of that worker's WorkerAssistedFactory. get reads the map from its provider on each
 * call and hands it to newInstance, so every call yields a new DaggerWorkerFactory. The
 * constructor and create only store the map provider and build nothing.
 */
package com.raltalor.purple.android.catalog;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

public final class WorkerFactoryProvider implements Factory<DaggerWorkerFactory> {
    private final javax.inject.Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerAssistedFactory<?>>>> providers;

    public WorkerFactoryProvider(javax.inject.Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerAssistedFactory<?>>>> provider) {
        this.providers = provider;
    }

    public static WorkerFactoryProvider create(javax.inject.Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerAssistedFactory<?>>>> provider) {
        return new WorkerFactoryProvider(provider);
    }

    public static DaggerWorkerFactory newInstance(Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerAssistedFactory<?>>> map) {
        return new DaggerWorkerFactory(map);
    }

    @Override
    public DaggerWorkerFactory get() {
        return newInstance(this.providers.get());
    }
}
