package com.raltalor.purple.android.catalog

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException

/**
 * Synchronizes the catalog in the background. A catalog that can't be reached is tried again
 * later; one that answers with errors fails the work.
 */
class CatalogSynchronizationWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val catalogSynchronizer: CatalogSynchronizer
) : CoroutineWorker(context, workerParameters) {

    companion object: logging.LoggerBase()

    override suspend fun doWork(): Result = try {
        catalogSynchronizer.synchronize()
        Result.success()
    } catch (e: ApolloNetworkException) {
        TAG.warn(e) { "catalog not reachable, retrying later" }
        Result.retry()
    } catch (e: ApolloException) {
        // Any exception that is not an ApolloException is not caught here.
        TAG.error(e) { "catalog synchronization failed" }
        Result.failure()
    }
}
