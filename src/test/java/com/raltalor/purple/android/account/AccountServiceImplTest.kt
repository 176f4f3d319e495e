/*
 * Drives AccountServiceImpl against a catalog server started for each test, wired the way the DI
 * graph wires it. Each test calls accountService(), which starts the server and builds the API
 * client, repository and service; the @After hook then stops that server. Events are read with
 * eventOf and state through stateFlow. The stored account is read through a second AccountSettings
 * over the same AppProperties.
 */
package com.raltalor.purple.android.account

import account.AccountSettings
import accounts.AccountEvent
import accounts.AccountState
import accounts.TokenAccount
import android.content.Context
import androidx.room.Room
import catalogserver.CatalogServer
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
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesStore
import purchases.SubscriptionCodesManager

@RunWith(RobolectricTestRunner::class)
class AccountServiceImplTest {
    private val application = RuntimeEnvironment.getApplication()
    private val appProperties = properties.AppProperties(application.resources, application.getSharedPreferences("app", Context.MODE_PRIVATE))
    /**
     * Set only inside accountService(), so a test that never calls it would make stopServer throw
     * on the uninitialized property.
     */
    private lateinit var server: CatalogServer

    @After
    fun stopServer() = server.stop()

    /**
     * The account service joined as the DI graph joins it, its catalog endpoint setting pointed at a
     * catalog server whose demo device purchases are this device's.
     */
    private fun accountService(): AccountServiceImpl {
        val deviceIdManager = PurpleDeviceIdManager(application, appProperties, EnvironmentInfoImpl())
        server = CatalogServer.start(CatalogServer::class.java.getResource("catalog-data.json")!!.readText()
            .replace("device-demo", deviceIdManager.userId))
        val endpointConfig = EndpointConfig(application, ConfigurationManager(AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl())))
        // Set before the repository is built, because the repository receives catalogUrl as a
        // value at construction.
        endpointConfig.catalogUrl = server.url
        val entitlementManager = object : EntitlementManager { override fun isLoginRequired() = false }
        // The API client and the service need each other. The client gets a lambda that reads
        // service later. This works as long as the client does not call the lambda before the
        // assignment below, or the lateinit local throws.
        lateinit var service: AccountServiceImpl
        val apiClient = CatalogApiClient(application, endpointConfig, deviceIdManager, entitlementManager,
            object : SubscriptionCodesManager {}) { service }
        // Backed by an in-memory Room database, so no catalog data outlives the test. The lambda
        // throws if the account service ever reaches it.
        val repository = GraphQLCatalogRepository(application, endpointConfig.catalogUrl.toHttpUrl(), apiClient, OkHttpClient(),
            Room.inMemoryDatabaseBuilder(application, CatalogDatabase::class.java).build(), entitlementManager,
            { error("not used by the account service") }, CoroutineScope(Dispatchers.IO))
        service = AccountServiceImpl(AccountSettings(appProperties), repository)
        return service
    }

    /**
     * Returns the first event emitted while action runs. UNDISPATCHED starts collecting events
     * before action() is called, so an event sent during action is not missed by a collector that
     * would otherwise start only afterwards.
     */
    private suspend fun AccountServiceImpl.eventOf(action: suspend () -> Unit): AccountEvent = coroutineScope {
        val event = async(start = CoroutineStart.UNDISPATCHED) { events.first() }
        action()
        event.await()
    }

    @Test
    fun logsInWithATokenOnce() = runBlocking<Unit> {
        val service = accountService()
        assertEquals(AccountEvent.LoggedIn, service.eventOf { service.loginWithToken("token-anna") })
        assertEquals(TokenAccount("token-anna"), AccountSettings(appProperties).getAccount())
        assertEquals(AccountState.LoggedIn(TokenAccount("token-anna")), service.stateFlow.value)
        // assertThrows takes a plain lambda, so each suspending call is wrapped in its own
        // runBlocking.
        assertThrows(AlreadyLoggedInException::class.java) { runBlocking { service.loginWithToken("token-ben") } }
    }

    @Test
    fun logsOutOnce() = runBlocking<Unit> {
        val service = accountService()
        service.loginWithToken("token-anna")
        assertEquals(AccountEvent.LoggedOut, service.eventOf { service.logout() })
        assertNull(AccountSettings(appProperties).getAccount())
        assertEquals(AccountState.LoggedOut, service.stateFlow.value)
        assertThrows(NotLoggedInException::class.java) { runBlocking { service.logout() } }
    }

    @Test
    fun assignsLocalPurchasesWhenLoggedIn() = runBlocking<Unit> {
        val service = accountService()
        // Assigning before any login is refused.
        assertThrows(NotLoggedInException::class.java) { runBlocking { service.assignLocalPurchases(AssignmentMode.UNASSIGNED) } }
        service.loginWithToken("token-anna")
        assertEquals(AccountEvent.LocalPurchasesAssigned, service.eventOf { service.assignLocalPurchases(AssignmentMode.UNASSIGNED) })
    }

    @Test
    fun aRefusedAssignmentCarriesTheCatalogsCauseAndMessage() = runBlocking<Unit> {
        val service = accountService()
        val refusals = listOf(
            Triple("token-unknown", AssignLocalPurchasesErrorCause.INVALID_ACCOUNT_TOKEN, "The account token is not known"),
            Triple("token-legacy", AssignLocalPurchasesErrorCause.UNSUPPORTED_ACCOUNT_TOKEN, "Purchases can't be assigned to this kind of account"),
            // one of the device's purchases is Ben's, which ASSIGN (unlike UNASSIGNED) refuses
            Triple("token-anna", AssignLocalPurchasesErrorCause.UNKNOWN, "1 of the purchases belong to another account")
        )
        // Logging in does not check the token: token-unknown is accepted here, and only the
        // assignment reports it. Logging out at the end of each round lets the next login pass
        // instead of throwing AlreadyLoggedInException.
        for ((token, cause, message) in refusals) {
            service.loginWithToken(token)
            val e = assertThrows(AssignLocalPurchasesFailedException::class.java) {
                runBlocking { service.assignLocalPurchases(AssignmentMode.ASSIGN) }
            }
            // Comparing the pair shows cause and message together when either is wrong.
            assertEquals(cause to message, e.errorCode to e.message)
            service.logout()
        }
    }
}
