/*
 * Adapts CatalogSynchronizationWorkerFactory to the WorkerAssistedFactory interface, so the worker
 * can be registered by class and built on demand. create wraps one adapter in a provider that
 * returns that same instance on every call. createWorker passes the context and parameters through
 * unchanged.
 */
package com.raltalor.purple.android.catalog;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class CatalogSynchronizationWorkerAssistedFactory implements WorkerAssistedFactory {
    private final CatalogSynchronizationWorkerFactory factory;

    CatalogSynchronizationWorkerAssistedFactory(CatalogSynchronizationWorkerFactory catalogSynchronizationWorkerFactory) {
        this.factory = catalogSynchronizationWorkerFactory;
    }

    public static javax.inject.Provider<Object> create(CatalogSynchronizationWorkerFactory catalogSynchronizationWorkerFactory) {
        return dagger.internal.InstanceFactory.create(new CatalogSynchronizationWorkerAssistedFactory(catalogSynchronizationWorkerFactory));
    }

    @Override
    public CatalogSynchronizationWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
