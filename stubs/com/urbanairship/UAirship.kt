// Stand-in for the Airship SDK (com.urbanairship), which isn't served here: the members the app
// calls, under the names it calls them. It keeps what it is told, logs it under the "Airship" tag
// and sends nothing anywhere.
package com.urbanairship

import android.app.Application
import android.util.Log
import com.urbanairship.analytics.Analytics
import com.urbanairship.contacts.Contact
import com.urbanairship.push.PushManager

internal fun airshipLog(message: String) {
    Log.i("Airship", message)
}

class UAirship private constructor(val configOptions: AirshipConfigOptions) {

    /** The callback that takeoff calls once Airship is ready. */
    fun interface d_2 {
        fun a(airship: UAirship)
    }

    /** Opens the app's deep links: answers whether the app handled it. */
    fun interface DeepLinkListener {
        fun onDeepLink(deepLink: String): Boolean
    }

    private val privacyManager = PrivacyManager()
    private val pushManager = PushManager()
    private val contact = Contact()
    private val analytics = Analytics()
    var deepLinkListener: DeepLinkListener? = null
        private set

    /** Sets the deep link listener. */
    fun L(listener: DeepLinkListener) {
        deepLinkListener = listener
    }

    /** The privacy manager, which switches the features on and off. */
    fun A(): PrivacyManager = privacyManager

    /** The push manager. */
    fun B(): PushManager = pushManager

    /** The contact: the named user, its attributes and tags. */
    fun p(): Contact = contact

    /** The analytics, which records screens and custom events. */
    fun g(): Analytics = analytics

    companion object {

        private var shared: UAirship? = null

        /** The instance that takeoff made; takeoff must come first. */
        @JvmStatic
        fun O(): UAirship = checkNotNull(shared) { "Takeoff must be called first" }

        /** Takes off with the given options and hands the instance to the callback. */
        @JvmStatic
        fun P(application: Application, options: AirshipConfigOptions, callback: d_2) {
            val airship = UAirship(options)
            shared = airship
            airshipLog("Takeoff: app key '${options.appKey}', in production ${options.inProduction}")
            callback.a(airship)
        }
    }
}

/** The enabled features, as a set of flags. */
class PrivacyManager {

    private var enabledFeatures = 0

    /** Disables the feature flags. */
    fun c(features: Int) {
        enabledFeatures = enabledFeatures and features.inv()
        airshipLog("Enabled features: $enabledFeatures")
    }

    /** Enables the feature flags. */
    fun d(features: Int) {
        enabledFeatures = enabledFeatures or features
        airshipLog("Enabled features: $enabledFeatures")
    }
}
