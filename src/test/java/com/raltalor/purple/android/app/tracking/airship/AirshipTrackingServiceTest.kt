/*
 * Exercises AirshipTrackingService through a tracking context whose push manager only collects
 * listeners, and asserts on the lines logsOf gathers under the Airship tag. enable and disable
 * switch the SDK and its action URL handling on and off. Views, actions and purchases become
 * screens and custom events with templated names, and attributes become attributes or tags.
 * Message URLs and the badge count follow the inbox, which push messages reach through the
 * collected listener.
 */
package com.raltalor.purple.android.app.tracking.airship

import actiontracking.ActionTrackingEvent
import com.google.firebase.messaging.RemoteMessage
import com.raltalor.purple.android.actionurls.createActionUrl
import com.raltalor.purple.android.push.PushManager
import com.raltalor.purple.android.tracking.AttributeConfig
import com.raltalor.purple.android.tracking.TrackingConfig
import com.raltalor.purple.android.tracking.createTrackingServiceContext
import com.raltalor.purple.android.tracking.logsOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import messaging.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchasetracking.PurchaseTrackingEvent
import viewtracking.ViewTrackingEvent

@RunWith(RobolectricTestRunner::class)
class AirshipTrackingServiceTest {

    /**
     * The service registers its listener when it is constructed: tests that never call enable
     * still find exactly one listener.
     */
    private val pushListeners = mutableListOf<PushManager.PushListener>()
    private val context = createTrackingServiceContext(pushManager = object : PushManager {
        override fun registerPushListener(listener: PushManager.PushListener) {
            pushListeners += listener
        }
    })
    private val service = AirshipTrackingService(context)
    private val allMessages = "purple://app/airship/messages/all"

    private fun airshipLogs() = logsOf("Airship")

    @Test
    fun enableInitializesFirebaseAndAirshipOnceTurnsOnFeaturesAndHandlesActionUrls() {
        service.enable()
        service.enable()
        // A second enable initializes nothing again: the failed Firebase start and the takeoff are
        // each logged once.
        assertEquals(1, logsOf("FirebaseApp").count { it.contains("failed to initialize") })
        assertEquals(listOf("Takeoff: app key '', in production true"), airshipLogs().filter { it.startsWith("Takeoff") })
        assertEquals("Enabled features: 119", airshipLogs().last { it.startsWith("Enabled") })
        assertTrue(airshipLogs().contains("Named user: user-1"))
        // After enable, the service is registered with the context's action URL manager, so the
        // message center URL is handled through it.
        assertTrue(context.actionUrlManager.handleActionUrlBlocking(createActionUrl(allMessages)))
    }

    @Test
    fun disableDoesNothingBeforeEnableAndAfterwardsTurnsFeaturesOffAndUnregisters() {
        // Before enable, disable leaves no log line at all.
        service.disable()
        assertEquals(emptyList<String>(), airshipLogs())
        service.enable()
        service.disable()
        assertEquals("Enabled features: 7", airshipLogs().last())
        // disable also unregisters the service, so the same URL now goes unhandled.
        assertFalse(context.actionUrlManager.handleActionUrlBlocking(createActionUrl(allMessages)))
    }

    @Test
    fun viewsAreTrackedByTemplatedNameAndLaterActionsCarryIt() {
        service.enable()
        service.trackView(ViewTrackingEvent("toc", mapOf("issue" to "May")), TrackingConfig(mapOf("name" to "TOC {issue}"), emptyMap()))
        // {none} names no event parameter and resolves to blank. A blank name is skipped and the
        // earlier view stays current, which is why the share action still carries view=TOC May.
        service.trackView(ViewTrackingEvent("blank"), TrackingConfig(mapOf("name" to "{none}"), emptyMap()))
        service.trackAction(ActionTrackingEvent("share"), TrackingConfig(mapOf("action" to "Share"), emptyMap()))
        assertEquals(
            listOf("Screen: TOC May", "Custom event: View entered {view=TOC May}", "Custom event: Share {view=TOC May}"),
            airshipLogs().filter { it.startsWith("Screen") || it.startsWith("Custom") }
        )
    }

    @Test
    fun actionsAndPurchasesBecomeCustomEventsWithTheirNonBlankProperties() {
        service.enable()
        // empty resolves to blank and is dropped from every event, while article takes the event's
        // id.
        val properties = mapOf("article" to "{id}", "empty" to "{none}")
        service.trackAction(ActionTrackingEvent("read", mapOf("id" to "7")), TrackingConfig(mapOf("action" to "Read {id}"), properties))
        // " {id}" without an id leaves only a space, so no custom event is sent. The purchase logs
        // its value but not its currency.
        service.trackAction(ActionTrackingEvent("read"), TrackingConfig(mapOf("action" to " {id}"), properties))
        service.trackPurchase(PurchaseTrackingEvent("buy", mapOf("id" to "8"), 4.99, "EUR"), TrackingConfig(mapOf("action" to "Buy"), properties))
        assertEquals(
            listOf("Custom event: Read 7 {article=7}", "Custom event: Buy {article=8} value 4.99"),
            airshipLogs().filter { it.startsWith("Custom") }
        )
    }

    @Test
    fun attributesAreSetAndRemovedByNameAndBooleansAsTags() {
        service.enable()
        val age = AttributeConfig(mapOf("name" to "age"), emptyMap())
        val sports = AttributeConfig(mapOf("name" to "sports"), mapOf("tag_group" to "interests"))
        service.setAttribute("age", age, 42)
        service.setAttribute("city", AttributeConfig(mapOf("name" to "city"), emptyMap()), "Bonn")
        service.removeAttribute("age", age)
        service.setAttribute("sports", sports, true)
        service.setAttribute("sports", sports, false)
        // A boolean on a config without tag_group logs nothing, and a config without a name logs
        // nothing for any value.
        service.setAttribute("untagged", age, true)
        service.setAttribute("unnamed", AttributeConfig(emptyMap(), emptyMap()), 1L)
        assertEquals(
            listOf("Attributes: age=42", "Attributes: city=Bonn", "Attributes: age removed", "Tags: +interests:sports", "Tags: -interests:sports"),
            airshipLogs().filter { it.startsWith("Attributes") || it.startsWith("Tags") }
        )
    }

    @Test
    fun messageUrlsOpenTheMessageCenterAndOthersAreNotHandled() = runBlocking {
        // No enable is needed for these calls: a fresh service handles message URLs.
        assertTrue(service.handleActionUrl(createActionUrl(allMessages)))
        assertTrue(service.handleActionUrl(createActionUrl("purple://app/airship/messages/m-7")))
        assertFalse(service.handleActionUrl(createActionUrl("purple://app/airship/inbox")))
        assertEquals(listOf("Message center shown", "Message center shown: message m-7"), airshipLogs())
    }

    @Test
    fun theMessagesBadgeCountFollowsTheInbox() = runBlocking {
        // Only the all-messages URL has a badge count; any other target gets null.
        assertNull(service.getBadgeCountForTargetUrl("purple://app/other"))
        val counts = mutableListOf<Int>()
        // Unconfined runs the collector at once on this thread, so counts already holds the
        // starting count when the next line reads it. take(4) ends the collection so join returns.
        val collecting = launch(Dispatchers.Unconfined) {
            service.getBadgeCountForTargetUrl(allMessages)!!.take(4).toList(counts)
        }
        val unread = counts.first()
        pushListeners.single().onPushMessage(PushMessage(RemoteMessage(mapOf("_uamid" to "badge-1"))))
        service.handleActionUrl(createActionUrl("purple://app/airship/messages/badge-1"))
        collecting.join()
        // Expected: the starting count twice, then one more after the push carrying message id
        // badge-1, then the starting count again once that message is opened through its URL.
        assertEquals(listOf(unread, unread, unread + 1, unread), counts)
    }

    @Test
    fun pushMessagesAndTokensAreHandedToTheFcmIntegration() {
        pushListeners.single().onPushMessage(PushMessage(RemoteMessage(mapOf("alert" to "New issue"))))
        // A message not built from a RemoteMessage is not passed on and logs nothing.
        pushListeners.single().onPushMessage(PushMessage("not from Firebase"))
        pushListeners.single().onPushToken("token-1")
        assertEquals(listOf("Push received: {alert=New issue}", "Push token: token-1"), airshipLogs())
    }
}
