// Stand-in for Airship's FCM integration (not served here), as the app names it: takes the pushes
// and push tokens that Firebase messaging delivers. A push carrying an Airship message id
// ("_uamid") puts that message in the message center's inbox.
package rc

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.messagecenter.g_2

object a_2 {

    /** Processes the push. */
    @JvmStatic
    fun a(context: Context, message: RemoteMessage) {
        Log.i("Airship", "Push received: ${message.data}")
        message.data["_uamid"]?.let { g_2.s().o().add(it) }
    }

    /** Processes the new push token. */
    @JvmStatic
    fun b(context: Context, token: String) {
        Log.i("Airship", "Push token: $token")
    }
}
