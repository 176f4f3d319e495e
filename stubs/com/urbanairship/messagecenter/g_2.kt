// Stand-in for the Airship SDK's message center and its inbox (not served here): g_2 is the
// message center, e_2 the inbox listener, as the app names them. Messages reach the inbox through
// pushes that carry a message id ("_uamid"), handed to the FCM integration stand-in (rc.a_2).
package com.urbanairship.messagecenter

import com.urbanairship.airshipLog

/** Told when the inbox changes. */
fun interface e_2 {
    fun a()
}

class g_2 private constructor() {

    private val inbox = Inbox()

    /** The inbox. */
    fun o(): Inbox = inbox

    /** Shows the message center. */
    fun t() = airshipLog("Message center shown")

    /** Shows the message, which is then read. */
    fun u(messageId: String?) {
        airshipLog("Message center shown: message $messageId")
        inbox.markRead(messageId)
    }

    companion object {

        private val shared = g_2()

        /** The message center. */
        @JvmStatic
        fun s(): g_2 = shared
    }
}

class Inbox internal constructor() {

    private val unread = linkedSetOf<String>()
    private val listeners = mutableListOf<e_2>()

    /** The number of unread messages. */
    @Synchronized
    fun n(): Int = unread.size

    /** Adds a listener. */
    @Synchronized
    fun c(listener: e_2) {
        listeners += listener
    }

    /** Removes a listener. */
    @Synchronized
    fun u(listener: e_2) {
        listeners -= listener
    }

    /** Refreshes the inbox: there is nothing to fetch here, so it tells the listeners. */
    fun i() = changed()

    internal fun add(messageId: String) {
        synchronized(this) { unread += messageId }
        changed()
    }

    internal fun markRead(messageId: String?) {
        if (synchronized(this) { unread.remove(messageId) }) changed()
    }

    private fun changed() = synchronized(this) { listeners.toList() }.forEach { it.a() }
}
