package com.raltalor.purple.android.catalog;

import androidx.work.ListenableWorker;

import dagger.internal.e_2;

import java.util.Map;

/**
 * Supplies a DaggerWorkerFactory built from a map of worker class to assisted-factory provider.
 */
public final class WorkerFactoryProvider implements e_2<DaggerWorkerFactory> {
    private final td.a_2<Map<Class<? extends ListenableWorker>, td.a_2<WorkerAssistedFactory<?>>>> providers;

    public WorkerFactoryProvider(td.a_2<Map<Class<? extends ListenableWorker>, td.a_2<WorkerAssistedFactory<?>>>> provider) {
        this.providers = provider;
    }

    public static WorkerFactoryProvider create(td.a_2<Map<Class<? extends ListenableWorker>, td.a_2<WorkerAssistedFactory<?>>>> provider) {
        return new WorkerFactoryProvider(provider);
    }

    public static DaggerWorkerFactory newInstance(Map<Class<? extends ListenableWorker>, td.a_2<WorkerAssistedFactory<?>>> map) {
        return new DaggerWorkerFactory(map);
    }

    @Override
    public DaggerWorkerFactory get() {
        // The map is read from its provider on every get(), so each returned factory holds the map
        // current at that call.
        return newInstance(this.providers.get());
    }
}
