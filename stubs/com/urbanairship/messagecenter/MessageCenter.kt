// Stand-in for the Airship SDK's message center and its inbox (not served here). Messages reach
// the inbox through pushes that carry a message id ("_uamid"), handed to the FCM integration
// stand-in (AirshipFirebaseIntegration).
package com.urbanairship.messagecenter

import com.urbanairship.airshipLog

/** Told when the inbox changes. */
fun interface InboxListener {
    fun onInboxUpdated()
}

class MessageCenter private constructor() {

    val inbox = Inbox()

    fun showMessageCenter() = airshipLog("Message center shown")

    /** Shows the message, which is then read. */
    fun showMessageCenter(messageId: String?) {
        airshipLog("Message center shown: message $messageId")
        // Read at once here, unlike Airship, which marks the message read when it is shown.
        inbox.markRead(messageId)
    }

    companion object {

        private val shared = MessageCenter()

        @JvmStatic
        fun shared(): MessageCenter = shared
    }
}

class Inbox internal constructor() {

    private val unread = linkedSetOf<String>()
    private val listeners = mutableListOf<InboxListener>()

    val unreadCount: Int
        @Synchronized get() = unread.size

    @Synchronized
    fun addListener(listener: InboxListener) {
        listeners += listener
    }

    @Synchronized
    fun removeListener(listener: InboxListener) {
        listeners -= listener
    }

    /** Refreshes the inbox: there is nothing to fetch here, so it tells the listeners. */
    fun fetchMessages() = changed()

    internal fun add(messageId: String) {
        synchronized(this) { unread += messageId }
        changed()
    }

    internal fun markRead(messageId: String?) {
        if (synchronized(this) { unread.remove(messageId) }) changed()
    }

    private fun changed() = synchronized(this) { listeners.toList() }.forEach { it.onInboxUpdated() }
}
