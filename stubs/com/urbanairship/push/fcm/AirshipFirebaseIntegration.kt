// Stand-in for Airship's FCM integration (not served here): takes the pushes and push tokens that
// Firebase messaging delivers. A push carrying an Airship message id ("_uamid") puts that message
// in the message center's inbox.
package com.urbanairship.push.fcm

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.messagecenter.MessageCenter

object AirshipFirebaseIntegration {

    @JvmStatic
    fun processMessageSync(context: Context, message: RemoteMessage) {
        Log.i("Airship", "Push received: ${message.data}")
        message.data["_uamid"]?.let { MessageCenter.shared().inbox.add(it) }
    }

    @JvmStatic
    fun processNewToken(context: Context, token: String) {
        // Only logged; Airship registers the token.
        Log.i("Airship", "Push token: $token")
    }
}
