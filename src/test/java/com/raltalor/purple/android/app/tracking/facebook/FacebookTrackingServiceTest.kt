/*
 * Checks the Facebook tracking service against the real Facebook SDK under Robolectric, with the
 * SDK initialized before each test. Tracked events are read back from the SDK's own debug log.
 * loggedEvents keeps the lines that start with "Created app event" and parses the JSON between
 * their first and last single quote, so the logging flags must be on before anything is tracked.
 * The other tests check the SDK flags that enable and disable switch, and the service's single
 * open source notice.
 */
package com.raltalor.purple.android.app.tracking.facebook

import actiontracking.ActionTrackingEvent
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.raltalor.purple.android.tracking.TrackingConfig
import com.raltalor.purple.android.tracking.createTrackingServiceContext
import com.raltalor.purple.android.tracking.logsOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import purchasetracking.PurchaseTrackingEvent

/** What the SDK's own init provider does at the app's start; its background work (network) is dropped. */
fun initializeFacebookSdk() {
    FacebookSdk.setExecutor { }
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
}

@RunWith(RobolectricTestRunner::class)
class FacebookTrackingServiceTest {

    /**
     * JUnit builds a new test instance per test, so every test gets its own service; the SDK is
     * initialized afterwards, in setUp.
     */
    private val service = FacebookTrackingService(createTrackingServiceContext())

    @Before
    fun setUp() = initializeFacebookSdk()

    /** The app events the SDK was given, as it logs them when asked to. */
    private fun loggedEvents() = logsOf("FacebookSDK.AppEvents").filter { it.startsWith("Created app event") }
        .map { JSONObject(it.substringAfter("'").substringBeforeLast("'")) }

    @Test
    fun logsActionsWithStrippedNameValueAndTruncatedParametersAndPurchasesInTheirCurrency() {
        service.enable()
        // Debug mode and the app events logging behavior make the SDK write the log lines that
        // loggedEvents parses; both are set before the first track call.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        service.trackAction(
            ActionTrackingEvent("read", mapOf("title" to "Cats & dogs: the whole story, told again", "n" to "12.5", "body" to "x".repeat(120))),
            TrackingConfig(mapOf("action" to "Read {title}"), mapOf("value" to "{n}", "text" to "{body}", "missing" to "{none}")),
        )
        service.trackAction(ActionTrackingEvent("unnamed"), TrackingConfig(emptyMap(), mapOf("value" to "1")))
        service.trackPurchase(
            PurchaseTrackingEvent("buy", mapOf("issue" to "7"), 4.99, "EUR"),
            TrackingConfig(emptyMap(), mapOf("issue" to "{issue}")),
        )

        val (action, purchase) = loggedEvents()
        // The template "Read {title}" gives "Read Cats & dogs: the whole story, told again". The
        // ampersand, colon and comma are dropped, which leaves two spaces after "Cats", and the
        // result is cut to 40 characters, ending at "aga".
        assertEquals("Read Cats  dogs the whole story told aga", action.getString("_eventName"))
        assertEquals(12.5, action.getDouble("_valueToSum"), 0.0)
        // The 120-character body becomes 100 characters, and a placeholder with no matching
        // parameter ("{none}") becomes an empty string.
        assertEquals("x".repeat(100), action.getString("text"))
        assertEquals("", action.getString("missing"))
        assertEquals("fb_mobile_purchase", purchase.getString("_eventName"))
        assertEquals("EUR", purchase.getString("fb_currency"))
        assertEquals(4.99, purchase.getDouble("_valueToSum"), 0.0)
        assertEquals("7", purchase.getString("issue"))
        // Exactly two events were logged, so the action whose config has no name template produced
        // none.
        assertEquals(2, loggedEvents().size)
    }

    @Test
    fun enableAndDisableSwitchTheSdkFlags() {
        service.enable()
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled())
        assertTrue(FacebookSdk.getAdvertiserIDCollectionEnabled())
        service.disable()
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled())
        assertFalse(FacebookSdk.getAdvertiserIDCollectionEnabled())
        // Enabling again after a disable turns the flag back on.
        service.enable()
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled())
    }

    @Test
    fun noticesResolveTheRegisteredFacebookPlatformLicense() {
        // single() fails unless the service lists exactly one notice.
        val license = service.openSourceNotices.single().license
        assertEquals("Facebook Platform License", license.name)
        assertTrue(license.getSummaryText(RuntimeEnvironment.getApplication()).contains("Facebook"))
    }
}
