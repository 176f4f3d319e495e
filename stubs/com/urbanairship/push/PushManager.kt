// Stand-in for the Airship SDK's push manager (not served here).
package com.urbanairship.push

import com.urbanairship.airshipLog
import com.urbanairship.push.notifications.NotificationChannelRegistry

class PushManager {

    private val channelRegistry = NotificationChannelRegistry()

    /** Switches user notifications on or off. */
    fun d0(enabled: Boolean) = airshipLog("User notifications enabled: $enabled")

    /** The notification channels. */
    fun I(): NotificationChannelRegistry = channelRegistry
}
