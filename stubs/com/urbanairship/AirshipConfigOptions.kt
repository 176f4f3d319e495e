// Stand-in for the Airship SDK's AirshipConfigOptions (not served here): its builder's setters
// under the names the app calls them.
package com.urbanairship

class AirshipConfigOptions private constructor(builder: b_2) {

    val appKey = builder.appKey
    val inProduction = builder.inProduction

    class b_2 {
        internal var appKey = ""
        internal var inProduction = false

        /** Development app key. */
        fun e0(appKey: String) = apply { this.appKey = appKey }

        /** Development app secret. */
        fun f0(appSecret: String) = this

        /** Production app key. */
        fun r0(appKey: String) = this

        /** Production app secret. */
        fun s0(appSecret: String) = this

        /** Whether the app is in production. */
        fun l0(inProduction: Boolean) = apply { this.inProduction = inProduction }

        /** URL allow list. */
        fun A0(urls: Array<String>) = this

        /** App name. */
        fun w0(name: String) = this

        /** Default notification channel. */
        fun o0(channelId: String) = this

        /** Notification icon. */
        fun p0(icon: Int) = this

        /** Notification accent color. */
        fun n0(color: Int) = this

        /** Enabled features at start. */
        fun i0(features: Int) = this

        /** Whether channel creation waits. */
        fun R(delay: Boolean) = this

        /** Development log level. */
        fun g0(level: Int) = this

        /** Production log level. */
        fun t0(level: Int) = this

        /** Builds the options. */
        fun N() = AirshipConfigOptions(this)
    }
}
