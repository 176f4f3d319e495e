// Stand-in for the Airship SDK (com.urbanairship), which isn't served here: the members the app
// calls. It keeps what it is told, logs it under the "Airship" tag and sends nothing anywhere.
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
    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    /** Opens the app's deep links: answers whether the app handled it. */
    fun interface DeepLinkListener {
        fun onDeepLink(deepLink: String): Boolean
    }

    /** The privacy manager, which switches the features on and off. */
    val privacyManager = PrivacyManager()
    val pushManager = PushManager()

    /** The contact: the named user, its attributes and tags. */
    val contact = Contact()

    /** The analytics, which records screens and custom events. */
    val analytics = Analytics()
    private var deepLinkListener: DeepLinkListener? = null

    fun setDeepLinkListener(listener: DeepLinkListener) {
        deepLinkListener = listener
    }

    companion object {

        private var shared: UAirship? = null

        /** The instance that takeoff made; takeoff must come first. */
        @JvmStatic
        fun shared(): UAirship = checkNotNull(shared) { "Takeoff must be called first" }

        /** Takes off with the given options and hands the instance to the callback. */
        @JvmStatic
        fun takeOff(application: Application, options: AirshipConfigOptions, callback: OnReadyCallback) {
            val airship = UAirship(options)
            // Each takeoff replaces the instance here; Airship ignores a second takeoff.
            shared = airship
            airshipLog("Takeoff: app key '${options.appKey}', in production ${options.inProduction}")
            callback.onAirshipReady(airship)
        }
    }
}

/** The enabled features, as a set of flags. */
class PrivacyManager {

    companion object {
        const val FEATURE_NONE = 0
        const val FEATURE_IN_APP_AUTOMATION = 1
        const val FEATURE_MESSAGE_CENTER = 1 shl 1
        const val FEATURE_PUSH = 1 shl 2
        const val FEATURE_ANALYTICS = 1 shl 4
        const val FEATURE_TAGS_AND_ATTRIBUTES = 1 shl 5
        const val FEATURE_CONTACTS = 1 shl 6
    }

    /**
     * Starts with no features and ignores setEnabledFeatures, unlike Airship, which starts with
     * the configured ones.
     */
    private var enabledFeatures = FEATURE_NONE

    /** Disables the feature flags. */
    fun disable(features: Int) {
        enabledFeatures = enabledFeatures and features.inv()
        airshipLog("Enabled features: $enabledFeatures")
    }

    /** Enables the feature flags. */
    fun enable(features: Int) {
        enabledFeatures = enabledFeatures or features
        airshipLog("Enabled features: $enabledFeatures")
    }
}
