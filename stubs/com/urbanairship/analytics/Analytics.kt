// Stand-in for the Airship SDK's analytics and custom events (not served here).
package com.urbanairship.analytics

import com.urbanairship.airshipLog

class Analytics {

    /**
     * Only logged here; Airship stores the event and uploads it.
     */
    fun addEvent(event: CustomEvent) = airshipLog("Custom event: ${event.name} ${event.properties}" + (event.value?.let { " value $it" } ?: ""))

    fun trackScreen(screen: String) = airshipLog("Screen: $screen")
}

class CustomEvent private constructor(val name: String, val properties: Map<String, String>, val value: Double?) {

    class Builder(private val name: String) {
        private val properties = linkedMapOf<String, String>()
        private var value: Double? = null

        fun addProperty(key: String, value: String) = apply { properties[key] = value }

        fun setEventValue(value: Double) = apply { this.value = value }

        fun build() = CustomEvent(name, properties, value)
    }

    companion object {

        /** A builder for an event of that name. */
        @JvmStatic
        fun newBuilder(name: String) = Builder(name)
    }
}
