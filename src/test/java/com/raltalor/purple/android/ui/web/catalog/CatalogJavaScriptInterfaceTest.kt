/*
 * Calls CatalogJavaScriptInterface as a page would, against a local CatalogServer and an in-memory
 * Room database, and reads the JavaScript the interface evaluates on the WebView. The lazy catalog
 * builds the endpoint config, API client, GraphQL repository and account service in that order.
 * answerOf runs one call, joins every child job of the shared scope, idles the main looper, then
 * parses the window.catalogCallback id and JSON. After each test the server and the database are
 * closed.
 */
package com.raltalor.purple.android.ui.web.catalog

import account.AccountSettings
import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.room.Room
import catalogserver.CatalogServer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.raltalor.purple.android.account.AccountServiceImpl
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.core.PurpleDeviceIdManager
import com.raltalor.purple.android.entitlement.EntitlementManager
import dispatchers.DefaultDispatcherProvider
import endpoints.EndpointConfig
import environment.EnvironmentInfoImpl
import graphql.CatalogApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesStore
import purchases.SubscriptionCodesManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class CatalogJavaScriptInterfaceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val appProperties = properties.AppProperties(application.resources, application.getSharedPreferences("app", Context.MODE_PRIVATE))
    /**
     * JUnit creates a new test instance per test, so each test starts its own server.
     */
    private val server = CatalogServer.start()
    private val database = Room.inMemoryDatabaseBuilder(application, CatalogDatabase::class.java).build()
    private val webView = WebView(application)
    /**
     * With a SupervisorJob, a failing child does not cancel the scope, so later calls in the same
     * test still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var accountService: AccountServiceImpl

    /** The interface as the app joins it, its repository pointed at the catalog server replacement. */
    private val catalog: CatalogJavaScriptInterface by lazy {
        // catalogUrl is overwritten with the server's URL before the API client and repository
        // read it.
        val endpointConfig = EndpointConfig(application, ConfigurationManager(AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl())))
        endpointConfig.catalogUrl = server.url
        val entitlementManager = object : EntitlementManager { override fun isLoginRequired() = false }
        // The trailing lambda returns accountService lazily; the field is assigned a few lines
        // below, before any call can reach it.
        val apiClient = CatalogApiClient(application, endpointConfig, PurpleDeviceIdManager(application, appProperties, EnvironmentInfoImpl()),
            entitlementManager, object : SubscriptionCodesManager {}) { accountService }
        // The lambda raises an error if the repository ever invokes it.
        val repository = GraphQLCatalogRepository(application, endpointConfig.catalogUrl.toHttpUrl(), apiClient, OkHttpClient(),
            database, entitlementManager, { error("not used by the catalog bridge") }, scope)
        accountService = AccountServiceImpl(AccountSettings(appProperties), repository)
        CatalogJavaScriptInterface(webView, repository, DefaultDispatcherProvider(), scope)
    }

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    /** Calls the interface as a page does and reads what it hands the page's callback. */
    private fun answerOf(call: CatalogJavaScriptInterface.() -> Unit): JsonElement {
        catalog.call()
        // Joins only the children present at this moment. Work they post to the main thread runs
        // in the idle that follows.
        runBlocking { scope.coroutineContext.job.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
        // matchEntire needs the whole evaluated script to be a single catalogCallback call with a
        // word-character id; !! fails the test otherwise.
        val (callbackId, json) = Regex("""window\.catalogCallback\("(\w+)", (.*)\)""")
            .matchEntire(shadowOf(webView).lastEvaluatedJavascript)!!.destructured
        // Every test passes "cb" as the callback id.
        assertEquals("cb", callbackId)
        return JsonParser.parseString(json)
    }

    private fun json(text: String) = JsonParser.parseString(text)

    /**
     * Pairs the items' ids, read from idField, with totalCount, so one assertion checks both the
     * page and the full match count.
     */
    private fun ids(page: JsonElement, idField: String = "id") =
        page.asJsonObject["items"].asJsonArray.map { it.asJsonObject[idField].asString } to page.asJsonObject["totalCount"].asInt

    @Test
    fun publicationsForAQueryWithAFilterAndPaging() {
        // either picked topic; by rank as a number (9 before 10); the second page of one
        val page = answerOf {
            getPublications("cb", """{"query":{"order":{"key":"rank","valueType":"NUMBER"}},"selectedFilter":[
                {"key":"topic","value":"travel"},{"key":"topic","value":"mountains"}],"pageSize":1,"options":{"pageIndex":1}}""")
        }
        // pageIndex 1 with pageSize 1 gives the second of the two matches, hence totalCount 2 with
        // only pub-harbour (rank 10) in items.
        assertEquals(json("""{"items":[{"id":"pub-harbour","name":"Harbour Weekly","type":"MAGAZINE","language":"en",
            "properties":[{"key":"topic","value":"travel"},{"key":"rank","value":"10"}]}],"pageIndex":1,"pageSize":1,"totalCount":2}"""), page)
    }

    @Test
    fun publicationFiltersNarrowTheAnswer() {
        // Order by rank descending, with no valueType given.
        assertEquals(listOf("pub-alpine", "pub-harbour") to 2,
            ids(answerOf { getPublications("cb", """{"query":{"order":{"key":"rank","direction":"DESC"}}}""") }))
        // Filter on topic "mountains" plus the text "NOTES" leaves only pub-alpine.
        assertEquals(listOf("pub-alpine") to 1,
            ids(answerOf { getPublications("cb", """{"query":{"filter":{"properties":{"topic":"mountains"}}},"text":"NOTES"}""") }))
        // The lowercase text with NEWSPAPER excluded yields no items and a total of 0.
        assertEquals(emptyList<String>() to 0,
            ids(answerOf { getPublications("cb", """{"text":"notes","options":{"excludeType":"NEWSPAPER"}}""") }))
        // options.ids limits the candidates, and the travel filter then keeps pub-harbour alone.
        assertEquals(listOf("pub-harbour") to 1,
            ids(answerOf { getPublications("cb", """{"selectedFilter":[{"key":"topic","value":"travel"}],"options":{"ids":["pub-harbour","pub-alpine"]}}""") }))
        // Ben bought an Alpine issue
        runBlocking { accountService.loginWithToken("token-ben") }
        // After logging in, hasAccess keeps only the publications the account has access to.
        assertEquals(listOf("pub-alpine") to 1, ids(answerOf { getPublications("cb", """{"hasAccess":true}""") }))
    }

    @Test
    fun publicationProductsFromParamsOrTheDefaults() {
        // pageSize 2 at pageIndex 0 returns the first two English products, while totalCount still
        // reports all 3.
        assertEquals(listOf("harbour.issue.2026.01", "harbour.issue.2026.02") to 3, ids(answerOf {
            getPublicationProducts("cb", """{"filter":{"language":"en"},"pageSize":2,"pageIndex":0}""")
        }, "productId"))
        val log = ByteArrayOutputStream()
        val err = System.err
        // System.err is swapped for a buffer to capture the parse message. The finally block
        // restores it even if answerOf fails.
        System.setErr(PrintStream(log, true))
        val products = try {
            // Params that are not valid JSON still get an answer: the interface falls back to no
            // filter and no page size.
            answerOf { getPublicationProducts("cb", """{"filter": [""") }
        } finally {
            System.setErr(err)
        }
        // no filter, no page size: every product, publications by name
        assertEquals(listOf("alpine.issue.2026.01", "harbour.issue.2026.01", "harbour.issue.2026.02", "harbour.subscription.monthly") to 4,
            ids(products, "productId"))
        // The log must echo the unparsable params verbatim.
        assertTrue(log.toString(), log.toString().contains("Could not parse the page's params: {\"filter\": ["))
    }

    @Test
    fun productsForAProductId() {
        // A known product id answers with its publication's in-app and subscription products plus
        // the publication itself.
        assertEquals(json("""{"inApp":[{"productId":"harbour.issue.2026.02","type":"IN_APP","publicationId":"pub-harbour","publicationName":"Harbour Weekly"}],
            "subscription":[{"productId":"harbour.subscription.monthly","type":"SUBSCRIPTION","publicationId":"pub-harbour","publicationName":"Harbour Weekly"}],
            "publication":{"id":"pub-harbour","name":"Harbour Weekly","type":"MAGAZINE","language":"en",
            "properties":[{"key":"topic","value":"travel"},{"key":"rank","value":"10"}]}}"""),
            answerOf { getProducts("cb", "harbour.issue.2026.02") })
        // An unknown id gives empty lists and no publication key; a blank id gives JSON null.
        assertEquals(json("""{"inApp":[],"subscription":[]}"""), answerOf { getProducts("cb", "unknown.product") })
        assertTrue(answerOf { getProducts("cb", " ") }.isJsonNull)
    }

    @Test
    fun metadataStorefrontsOrNullWhenTheCatalogFails() {
        assertEquals(json("""{"storefronts":[{"id":"home","name":"Home","publicationIds":["pub-harbour","pub-alpine"]}]}"""),
            answerOf { getMetadata("cb") })
        // a catalog that can't be reached still answers the page, with null
        server.stop()
        assertTrue(answerOf { getMetadata("cb") }.isJsonNull)
    }

    @Test
    fun localIssuesWithTheirPreviews() {
        // Rows are written with raw SQL through the open helper. The positional VALUES must follow
        // each table's column order.
        database.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO publications VALUES (?, ?, ?, ?, ?, ?)", arrayOf("pub-harbour", "Harbour Weekly", "MAGAZINE", 0, "LIST", "{}"))
            // The second issue has the larger publicationDate, and the expected answer lists it
            // first.
            for ((id, date) in listOf("harbour-2026-01" to 1767571200000, "harbour-2026-02" to 1769990400000)) {
                execSQL("INSERT INTO issues (id, version, name, type, contentLength, publicationDate, productId, isPurchasable, isPurchased, " +
                    "purchasedBy, isComingSoon, deleteOnLogout, forceContentPageShareEnabled, contentShareIconDisabled, properties, publicationId) " +
                    "VALUES (?, 1, ?, 'ISSUE', 100, ?, NULL, 1, 0, '', 0, 0, 0, 0, '{}', 'pub-harbour')", arrayOf(id, id, date))
            }
            // The preview belongs to harbour-2026-01, and its content row points at preview-01;
            // the answer nests that content under the preview.
            execSQL("INSERT INTO preview_issues VALUES ('preview-01', 2, 30, 'harbour-2026-01', 'pub-harbour')")
            execSQL("INSERT INTO issue_contents VALUES ('content-01', '/content/preview-01.zip', 30, 'PREVIEW', NULL, 'preview-01')")
        }
        val result = answerOf { getLocalIssues("cb") }.asJsonObject
        assertEquals(listOf("harbour-2026-02", "harbour-2026-01"), result["localIssues"].asJsonArray.map { it.asJsonObject["id"].asString })
        assertEquals(json("""[{"id":"preview-01","issueId":"harbour-2026-01","publicationId":"pub-harbour","version":2,
            "contents":[{"url":"/content/preview-01.zip","contentLength":30,"type":"PREVIEW"}]}]"""), result["localIssuePreviews"])
    }
}
