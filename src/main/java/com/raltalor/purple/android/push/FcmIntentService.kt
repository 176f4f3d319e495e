/*
 * Receives Firebase Cloud Messaging callbacks and forwards each message, wrapped as a PushMessage,
 * and each new token to the push manager. The app component injects that manager in onCreate,
 * which runs before any callback.
 */
package com.raltalor.purple.android.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.raltalor.purple.android.AppComponentProvider
import messaging.PushMessage
import javax.inject.Inject

class FcmIntentService : FirebaseMessagingService() {

    @Inject
    lateinit var pushManager: PurplePushManager

    override fun onCreate() {
        super.onCreate()
        (application as AppComponentProvider).appComponent.injectFcmService(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        pushManager.onPushMessage(PushMessage(message))
    }

    override fun onNewToken(token: String) {
        pushManager.onPushToken(token)
    }
}
