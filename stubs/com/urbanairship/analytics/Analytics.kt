// Stand-in for the Airship SDK's analytics and custom events (not served here); e_2 is the custom
// event and e_2.b_2 its builder, as the app names them.
package com.urbanairship.analytics

import com.urbanairship.airshipLog

class Analytics {

    /** Records the custom event. */
    fun v(event: e_2) = airshipLog("Custom event: ${event.name} ${event.properties}" + (event.value?.let { " value $it" } ?: ""))

    /** Records the screen. */
    fun K(screen: String) = airshipLog("Screen: $screen")
}

class e_2 private constructor(val name: String, val properties: Map<String, String>, val value: Double?) {

    class b_2(private val name: String) {
        private val properties = linkedMapOf<String, String>()
        private var value: Double? = null

        /** Adds a property. */
        fun i(key: String, value: String) = apply { properties[key] = value }

        /** Sets the event's value. */
        fun l(value: Double) = apply { this.value = value }

        /** Builds the event. */
        fun j() = e_2(name, properties, value)
    }

    companion object {

        /** A builder for an event of that name. */
        @JvmStatic
        fun o(name: String) = b_2(name)
    }
}
