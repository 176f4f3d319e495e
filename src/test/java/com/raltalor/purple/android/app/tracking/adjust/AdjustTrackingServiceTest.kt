/*
 * Checks AdjustTrackingService through the lines logsOf collects under the Adjust tag, and through
 * standard error for its warning.
 */
package com.raltalor.purple.android.app.tracking.adjust

import actiontracking.ActionTrackingEvent
import com.adjust.sdk.AdjustConfig
import com.raltalor.purple.android.tracking.TrackingConfig
import com.raltalor.purple.android.tracking.createTrackingServiceContext
import com.raltalor.purple.android.tracking.logsOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import purchasetracking.PurchaseTrackingEvent

@RunWith(RobolectricTestRunner::class)
class AdjustTrackingServiceTest {

    /**
     * A fresh service per test, since JUnit builds a new instance for each test method.
     */
    private val service = AdjustTrackingService(createTrackingServiceContext())

    @Test
    fun tracksActionsByTemplatedTokenAndPurchasesOnlyWithCurrency() {
        service.initialize(AdjustConfig(RuntimeEnvironment.getApplication(), "app", AdjustConfig.ENVIRONMENT_SANDBOX))
        val tokenConfig = TrackingConfig(emptyMap(), mapOf("token_android" to "t{issue}"))
        // token_android is a template: {issue} takes the event's issue value, so this event is
        // tracked as t42.
        service.trackAction(ActionTrackingEvent("open", mapOf("issue" to "42")), tokenConfig)
        // Without a token setting, the action is dropped and logs nothing.
        service.trackAction(ActionTrackingEvent("open"), TrackingConfig(emptyMap(), emptyMap()))
        service.trackPurchase(PurchaseTrackingEvent("buy", mapOf("issue" to "7"), 2.5, "EUR"), tokenConfig)
        // A blank currency drops the purchase, so t8 never appears.
        service.trackPurchase(PurchaseTrackingEvent("buy", mapOf("issue" to "8"), 2.5, " "), tokenConfig)

        assertEquals(
            listOf("Started in sandbox with app token app", "Event tracked: t42", "Event tracked: t7 revenue 2.5 EUR"),
            logsOf("Adjust")
        )
    }

    @Test
    fun emptyAppTokenIsLoggedAndEnableStillSwitchesTrackingOn() {
        val log = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(log, true))
        try {
            // enable runs here without any initialize call. The test expects this to log the
            // invalid app token warning on standard error while tracking still switches on.
            service.enable()
        } finally {
            System.setErr(err)
        }
        assertTrue(log.toString(), log.toString().contains("WARN") && log.toString().contains("Invalid app token for Adjust"))
        assertEquals(listOf("Tracking enabled"), logsOf("Adjust"))
    }
}
