/*
 * Building an instance configures WorkManager for the process and queues a catalog
 * synchronization, so exactly one instance should be made, before any other code asks WorkManager
 * for its instance. The remaining collaborators are kept as private read-only properties.
 */
package com.raltalor.purple.android.kiosk

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.raltalor.purple.android.catalog.CatalogSynchronizationWorker
import com.raltalor.purple.android.catalog.DaggerWorkerFactory
import com.raltalor.purple.android.entitlement.EntitlementManager
import data.IssueCleanupManager
import data.KioskManager
import data.KioskSettings
import deviceid.DeviceIdManager
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import properties.DeviceProperties

class PurpleKioskContext(
    private val application: Application,
    private val deviceIdManager: DeviceIdManager,
    private val dispatchers: DispatcherProvider,
    private val daggerWorkerFactory: DaggerWorkerFactory,
    private val deviceProperties: DeviceProperties,
    private val kioskManager: KioskManager,
    private val entitlementManager: EntitlementManager,
    private val endpointConfig: EndpointConfig,
    private val issueContentManager: IssueContentManager,
    private val kioskSettings: KioskSettings,
    private val issueCleanupManager: IssueCleanupManager
) : KioskContext {

    /**
     * WorkManager.initialize is allowed once per process and before any getInstance call; a repeat
     * call throws IllegalStateException.
     */
    init {
        // The app's background work is created through the DI graph's worker factory; the catalog
        // is synchronized once at each start.
        WorkManager.initialize(application, Configuration.Builder().setWorkerFactory(daggerWorkerFactory).build())
        // With KEEP, a request is dropped while work under this name is still pending or running,
        // so restarts during a synchronization don't stack a second one.
        WorkManager.getInstance(application).enqueueUniqueWork(
            CATALOG_SYNCHRONIZATION, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(CatalogSynchronizationWorker::class.java)
        )
    }

    private companion object {
        const val CATALOG_SYNCHRONIZATION = "catalog_synchronization"
    }
}
