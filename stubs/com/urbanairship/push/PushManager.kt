// Stand-in for the Airship SDK's push manager (not served here).
package com.urbanairship.push

import com.urbanairship.airshipLog
import com.urbanairship.push.notifications.NotificationChannelRegistry

class PushManager {

    val notificationChannelRegistry = NotificationChannelRegistry()

    fun setUserNotificationsEnabled(enabled: Boolean) = airshipLog("User notifications enabled: $enabled")
}
