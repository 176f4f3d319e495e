// Stand-in for the Airship SDK's notification channels (not served here).
package com.urbanairship.push.notifications

import com.urbanairship.airshipLog

class NotificationChannelCompat(val id: String, val name: CharSequence, val importance: Int)

class NotificationChannelRegistry {

    fun createNotificationChannel(channel: NotificationChannelCompat) = airshipLog("Notification channel: ${channel.id} '${channel.name}'")
}
