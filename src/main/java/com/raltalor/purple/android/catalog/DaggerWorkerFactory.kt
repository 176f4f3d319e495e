package com.raltalor.purple.android.catalog

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The app's WorkManager worker factory: creates each worker through the assisted factory the DI
 * graph maps its class to. For a class not in the map it returns null, so WorkManager falls back to
 * its default factory.
 */
class DaggerWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, Provider<WorkerAssistedFactory<*>>>
) : WorkerFactory() {

    /**
     * The match is on Class.getName, which for a nested class uses $. Each call searches all
     * entries and gets a new assisted factory from the provider.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = workerFactories.entries.find { it.key.name == workerClassName }
        ?.value?.get()?.createWorker(appContext, workerParameters)
}
