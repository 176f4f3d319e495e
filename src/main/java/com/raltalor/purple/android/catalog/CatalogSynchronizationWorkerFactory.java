/*
 * Builds CatalogSynchronizationWorker instances whose CatalogSynchronizer comes from an injected
 * provider. createWorker asks the provider for a synchronizer on every call, so each worker gets
 * whatever the provider supplies at that moment. newInstance does the actual construction, so a
 * caller that already has a synchronizer can skip the provider.
 */
package com.raltalor.purple.android.catalog;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class CatalogSynchronizationWorkerFactory {
    private final javax.inject.Provider<CatalogSynchronizer> provider;

    public CatalogSynchronizationWorkerFactory(javax.inject.Provider<CatalogSynchronizer> provider) {
        this.provider = provider;
    }

    public static CatalogSynchronizationWorkerFactory create(javax.inject.Provider<CatalogSynchronizer> provider) {
        return new CatalogSynchronizationWorkerFactory(provider);
    }

    public static CatalogSynchronizationWorker newInstance(Context context, WorkerParameters workerParameters, CatalogSynchronizer catalogSynchronizer) {
        return new CatalogSynchronizationWorker(context, workerParameters, catalogSynchronizer);
    }

    public CatalogSynchronizationWorker createWorker(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.provider.get());
    }
}
