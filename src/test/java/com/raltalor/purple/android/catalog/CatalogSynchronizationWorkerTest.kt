/*
 * Runs the catalog synchronization worker end to end. A local CatalogServer serves the
 * catalog-data.json fixture, the worker is created through the same factory chain the DI graph
 * joins, and its synchronizer writes into an in-memory Room CatalogDatabase. workerFactory wires
 * the real API client, repository and account service to the server and stores an account for the
 * given token. sync creates the worker and runs doWork, and rows reads tables back as string lists
 * for comparison. The server and the database are shut down after each test.
 */
package com.raltalor.purple.android.catalog

import account.AccountSettings
import accounts.TokenAccount
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import catalogserver.CatalogServer
import com.raltalor.purple.android.account.AccountServiceImpl
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.core.PurpleDeviceIdManager
import com.raltalor.purple.android.entitlement.EntitlementManager
import endpoints.EndpointConfig
import environment.EnvironmentInfoImpl
import graphql.CatalogApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesStore
import java.util.UUID
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class CatalogSynchronizationWorkerTest {
    private val application = RuntimeEnvironment.getApplication()
    private val appProperties = properties.AppProperties(application.resources, application.getSharedPreferences("app", Context.MODE_PRIVATE))
    private val deviceIdManager = PurpleDeviceIdManager(application, appProperties, EnvironmentInfoImpl())
    /**
     * The fixture names the device "device-demo". Replacing that with this device's userId lets
     * the fixture's device-bound purchase match, which shows up as purchasedBy "device" in the
     * issue rows.
     */
    private val server = CatalogServer.start(CatalogServer::class.java.getResource("catalog-data.json")!!.readText()
        .replace("device-demo", deviceIdManager.userId))
    /**
     * The database lives in memory, so each test starts from empty tables.
     */
    private val catalogDatabase = Room.inMemoryDatabaseBuilder(application, CatalogDatabase::class.java).build()

    @After
    fun stop() {
        server.stop()
        catalogDatabase.close()
    }

    /**
     * The worker factory as the DI graph joins it, its synchronizer's repository pointed at the catalog
     * server replacement and logged in with [token].
     */
    @Suppress("UNCHECKED_CAST")
    private fun workerFactory(token: String? = null): DaggerWorkerFactory {
        val endpointConfig = EndpointConfig(application, ConfigurationManager(AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl())))
        endpointConfig.catalogUrl = server.url
        // A null token saves a null account, so the default factory syncs without an account.
        AccountSettings(appProperties).saveAccount(token?.let(::TokenAccount))
        val entitlementManager = object : EntitlementManager { override fun isLoginRequired() = false }
        // The API client reaches the account service through a lambda, the repository needs the
        // client, and the account service needs the repository. The lateinit breaks that cycle, so
        // the lambda must not run before the assignment further down.
        lateinit var accountService: AccountServiceImpl
        val apiClient = CatalogApiClient(application, endpointConfig, deviceIdManager, entitlementManager,
            object : purchases.SubscriptionCodesManager {}) { accountService }
        val repository = GraphQLCatalogRepository(application, endpointConfig.catalogUrl.toHttpUrl(), apiClient, OkHttpClient(),
            catalogDatabase, entitlementManager, { error("not used by the sync") }, CoroutineScope(Dispatchers.IO))
        accountService = AccountServiceImpl(AccountSettings(appProperties), repository)
        // Collaborators whose effects the tests do not read are Mockito mocks or empty
        // implementations of their interfaces.
        val synchronizer = GraphQLCatalogSynchronizer(application, repository, mock(purchases.PurchasesManager::class.java),
            object : data.KioskManager {}, mock(com.raltalor.purple.android.kiosk.IssueContentManager::class.java),
            object : data.IssueCleanupManager {}, catalogDatabase, appProperties,
            com.raltalor.purple.android.bookmarks.PurpleBookmarkManager())
        // The synchronizer provider is wrapped in the worker's factory and then in its assisted
        // factory. The map keyed by worker class is what the DaggerWorkerFactory looks workers up
        // in, and its value type needs the unchecked cast.
        val assistedFactory = CatalogSynchronizationWorkerAssistedFactory.create(CatalogSynchronizationWorkerFactory.create { synchronizer })
        return WorkerFactoryProvider.create {
            mapOf(CatalogSynchronizationWorker::class.java to assistedFactory as Provider<WorkerAssistedFactory<*>>)
        }.get()
    }

    /**
     * Both executors run tasks directly on the calling thread and the run attempt count is 0. The
     * two updater lambdas return futures that are never completed.
     */
    private fun DaggerWorkerFactory.create(workerClassName: String): ListenableWorker? = createWorker(application, workerClassName,
        WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, Runnable::run,
            WorkManagerTaskExecutor(Runnable::run), this, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }))

    /**
     * doWork is called directly inside runBlocking on the IO dispatcher, bypassing WorkManager's
     * scheduling. The cast fails if the factory returns another type.
     */
    private fun DaggerWorkerFactory.sync(): ListenableWorker.Result =
        runBlocking(Dispatchers.IO) { (create(CatalogSynchronizationWorker::class.java.name) as CatalogSynchronizationWorker).doWork() }

    /**
     * Each row becomes a list of its column values read with getString, with SQL NULL kept as
     * null; the sequence ends when moveToNext returns false.
     */
    private fun rows(sql: String): List<List<String?>> = catalogDatabase.openHelper.readableDatabase.query(sql).use { cursor ->
        generateSequence { if (cursor.moveToNext()) List(cursor.columnCount) { cursor.getString(it) } else null }.toList()
    }

    @Test
    fun createsTheCatalogSynchronizationWorkerForItsClassAndNothingForAnother() {
        val factory = workerFactory()
        assertTrue(factory.create(CatalogSynchronizationWorker::class.java.name) is CatalogSynchronizationWorker)
        // A class name that is absent from the map gives null rather than a worker.
        assertNull(factory.create("com.raltalor.purple.android.kiosk.IssueDownloadWorker"))
    }

    @Test
    fun runningTheWorkerStoresTheCatalogForTheDeviceAndAccount() {
        // a publication that is no longer in the catalog goes
        catalogDatabase.openHelper.writableDatabase.execSQL("INSERT INTO publications VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf("pub-gone", "Gone", "MAGAZINE", 0, "LIST", "{}"))
        // The sync runs logged in with "token-ben". pub-gone is missing afterwards, because the
        // next query finds only the two fixture publications.
        assertEquals(ListenableWorker.Result.success(), workerFactory("token-ben").sync())
        // In the issue rows below, contentLength 12582912 is 12 MiB. 3221225472 is 3 × 1024³, past
        // the Int maximum of 2147483647, so it must survive as a 64-bit value.
        assertEquals(listOf(listOf("pub-alpine", "Alpine Notes", "NEWSPAPER", "0", "SMALL", "{}"), listOf("pub-harbour", "Harbour Weekly", "MAGAZINE", "1", "LARGE", "{\"accentColor\":\"#1f5f8b\"}")),
            rows("SELECT * FROM publications ORDER BY id"))
        // the device bought January's Harbour, Ben the Alpine issue; February's is 3 GiB
        assertEquals(listOf(listOf("alpine-2026-01", "1", "account", "1768435200000", "12582912"),
            listOf("harbour-2026-01", "1", "device", "1767571200000", "48213344"), listOf("harbour-2026-02", "0", "", "1769990400000", "3221225472")),
            rows("SELECT id, isPurchased, purchasedBy, publicationDate, contentLength FROM issues ORDER BY id"))
        // Only the two January issues have previews, and each preview points at its issue and its
        // publication.
        assertEquals(listOf(listOf("alpine-2026-01-preview", "alpine-2026-01", "pub-alpine"), listOf("harbour-2026-01-preview", "harbour-2026-01", "pub-harbour")),
            rows("SELECT id, issueId, publicationId FROM preview_issues ORDER BY id"))
        // A content row links to either an issue or a preview issue, and the other column stays
        // null.
        assertEquals(listOf(listOf("/content/alpine-2026-01-preview.zip", null, "alpine-2026-01-preview"), listOf("/content/harbour-2026-02.zip", "harbour-2026-02", null)),
            rows("SELECT url, issueId, previewIssueId FROM issue_contents WHERE id IN ('alpine-2026-01-preview-content', 'harbour-2026-02-content') ORDER BY id"))
        assertEquals(listOf(listOf("5")), rows("SELECT count(*) FROM issue_contents"))
    }

    @Test
    fun aSyncThatFailsRetriesWhenTheCatalogIsUnreachableAndFailsOnItsErrors() {
        // An unknown token makes the sync fail outright. Once the server is stopped, the
        // unreachable catalog yields retry instead.
        assertEquals(ListenableWorker.Result.failure(), workerFactory("token-unknown").sync())
        server.stop()
        assertEquals(ListenableWorker.Result.retry(), workerFactory().sync())
        // Neither failed sync stored a publication.
        assertEquals(listOf(listOf("0")), rows("SELECT count(*) FROM publications"))
    }
}
