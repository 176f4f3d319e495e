/*
 * Checks under Robolectric, with the started application, that the Firebase messaging event
 * resolves to FcmIntentService and that the service hands a received message to the Airship inbox
 * and a new token to Airship's log. The @After hook clears WorkManager's delegate after each test
 * so no WorkManager instance carries over into the next application start.
 */
package com.raltalor.purple.android.push

import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import com.raltalor.purple.android.PurpleAppStartTest
import com.raltalor.purple.android.tracking.logsOf
import com.urbanairship.messagecenter.MessageCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PurpleAppStartTest.StartedApplication::class)
class FcmIntentServiceTest {

    /** The kiosk context sets WorkManager up once per app start. */
    @After
    fun resetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun pushesReachTheAirshipInboxAndTokensTheFcmIntegration() {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // resolveService with flags 0 checks the manifest's intent filter. If no service matches,
        // the null chain yields null and the equality fails.
        assertEquals(FcmIntentService::class.java.name, app.packageManager.resolveService(event, 0)?.serviceInfo?.name)
        val service = Robolectric.buildService(FcmIntentService::class.java, event).create().get()
        val inbox = MessageCenter.shared().inbox
        // The count is read before the push, so the check is relative to whatever the inbox
        // already holds.
        val unread = inbox.unreadCount

        // A data-only message carrying the _uamid key. The assertion below expects it to add
        // exactly one unread inbox message.
        service.onMessageReceived(RemoteMessage(mapOf("_uamid" to "push-1")))
        service.onNewToken("token-1")

        assertEquals(unread + 1, inbox.unreadCount)
        assertTrue(logsOf("Airship").contains("Push token: token-1"))
    }
}
