package com.raltalor.purple.android.tracking

import actiontracking.ActionTrackingEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewtracking.ViewTrackingEvent

@RunWith(RobolectricTestRunner::class)
class TrackingManagerTest {

    /** The app's configuration enables Adjust (with no app token) and not Facebook. */
    @Test
    fun eventsReachTheEnabledServicesWithTheirConfigurationOnly() {
        val trackingManager = createTrackingManager()
        trackingManager.trackEvent(ActionTrackingEvent("content_opened", mapOf("content_id" to "42")))
        // An event with no configured mapping yields no Adjust log.
        trackingManager.trackEvent(ActionTrackingEvent("not_configured"))
        trackingManager.trackScreenView(ViewTrackingEvent("content_opened"))

        // Adjust's own state (started or not) decides the wording; the token is the configuration's.
        val adjust = logsOf("Adjust")
        // Only the enable message and the configured event reach Adjust; screen views do not.
        assertEquals(2, adjust.size)
        assertEquals("Tracking enabled", adjust[0])
        // The message is also the failure text, so a mismatch shows the real log line.
        assertTrue(adjust[1], adjust[1].matches(Regex("Event (tracked: )?content_opened( dropped.*)?")))
        // Facebook is disabled, so it logs nothing.
        assertEquals(emptyList<String>(), logsOf("FacebookSDK.AppEvents"))
    }
}
