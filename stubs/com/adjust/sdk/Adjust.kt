// Stand-in for the Adjust SDK (com.adjust.sdk), which isn't served here: the members the app calls.
// It keeps what it is told and logs it under the "Adjust" tag; it sends nothing anywhere.
package com.adjust.sdk

import android.content.Context
import android.net.Uri
import android.util.Log

object Adjust {

    private var config: AdjustConfig? = null
    private var enabled = true

    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {
        config = adjustConfig
        log("Started in ${adjustConfig.environment} with app token ${adjustConfig.appToken}")
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        log(if (enabled) "Tracking enabled" else "Tracking disabled")
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        when {
            config == null -> log("Event ${event.eventToken} dropped: Adjust not started")
            !enabled -> log("Event ${event.eventToken} dropped: tracking disabled")
            event.revenue == null -> log("Event tracked: ${event.eventToken}")
            else -> log("Event tracked: ${event.eventToken} revenue ${event.revenue} ${event.currency}")
        }
    }

    @JvmStatic
    fun appWillOpenUrl(url: Uri?, context: Context) {
        // Only logs; the Adjust SDK would read attribution parameters from this link.
        log("Opened with $url")
    }

    @JvmStatic
    fun onResume() = log("Resumed")

    @JvmStatic
    fun onPause() = log("Paused")

    private fun log(message: String) {
        Log.i("Adjust", message)
    }
}
