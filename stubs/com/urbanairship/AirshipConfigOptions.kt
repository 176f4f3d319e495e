// Stand-in for the Airship SDK's AirshipConfigOptions (not served here): its builder's setters
// that the app calls.
package com.urbanairship

class AirshipConfigOptions private constructor(builder: Builder) {

    val appKey = builder.appKey
    val inProduction = builder.inProduction

    class Builder {
        internal var appKey = ""
        internal var inProduction = false

        fun setDevelopmentAppKey(appKey: String) = apply { this.appKey = appKey }

        fun setDevelopmentAppSecret(appSecret: String) = this

        /**
         * Ignored here, so appKey stays the development key in production, unlike Airship.
         */
        fun setProductionAppKey(appKey: String) = this

        fun setProductionAppSecret(appSecret: String) = this

        fun setInProduction(inProduction: Boolean) = apply { this.inProduction = inProduction }

        fun setUrlAllowList(urls: Array<String>) = this

        /** The name of the Firebase app that Airship's FCM integration uses. */
        fun setFcmFirebaseAppName(name: String) = this

        /** Default notification channel. */
        fun setNotificationChannel(channelId: String) = this

        fun setNotificationIcon(icon: Int) = this

        fun setNotificationAccentColor(color: Int) = this

        /** Enabled features at start. */
        fun setEnabledFeatures(features: Int) = this

        /** Whether channel creation waits. */
        fun setChannelCreationDelayEnabled(delay: Boolean) = this

        fun setDevelopmentLogLevel(level: Int) = this

        fun setProductionLogLevel(level: Int) = this

        fun build() = AirshipConfigOptions(this)
    }
}
