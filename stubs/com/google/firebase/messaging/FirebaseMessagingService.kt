// Stand-in for firebase-messaging's FirebaseMessagingService (firebase-messaging isn't served here):
// the service that push messages and new push tokens arrive at; nothing binds to it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /** Called with each push message that arrives. */
    open fun onMessageReceived(message: RemoteMessage) {}

    /** Called with each new push token. */
    open fun onNewToken(token: String) {}
}
