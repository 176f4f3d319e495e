// Stand-in for the Airship SDK's notification channels (not served here).
package com.urbanairship.push.notifications

import com.urbanairship.airshipLog

/** A notification channel. */
class g_2(val id: String, val name: CharSequence, val importance: Int)

class NotificationChannelRegistry {

    /** Creates the channel. */
    fun d(channel: g_2) = airshipLog("Notification channel: ${channel.id} '${channel.name}'")
}
