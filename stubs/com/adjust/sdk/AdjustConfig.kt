// Stand-in for the Adjust SDK's AdjustConfig (not served here): the members the app calls.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {

    var logLevel: LogLevel = LogLevel.INFO
        private set
    var onDeeplinkResponseListener: OnDeeplinkResponseListener? = null
        private set

    fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener) {
        onDeeplinkResponseListener = listener
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
