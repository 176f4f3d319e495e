package com.raltalor.purple.android.catalog

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates a worker of one class from what WorkManager hands over at run time; the worker's other
 * dependencies come from the DI graph.
 */
interface WorkerAssistedFactory<T : ListenableWorker> {
    /**
     * Build the worker from these arguments, not stored ones: the parameters belong to the run
     * WorkManager is starting.
     */
    fun createWorker(context: Context, workerParameters: WorkerParameters): T
}
