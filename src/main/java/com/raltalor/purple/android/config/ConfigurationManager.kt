package com.raltalor.purple.android.config

/**
 * The app's fixed configuration.
 */
class ConfigurationManager(private val appConfig: AppConfig) {

    /**
     * The onboarding page shipped with the app (res/raw/onboarding.html).
     */
    fun getOnboardingUrl(): String = "file:///android_res/raw/onboarding.html"

    /** The info pages the end of an issue links to (light and dark), resource://dynamic URLs. */
    val infoPageUrl: String = "resource://dynamic/info.html?displayMode=modal"

    /**
     * Dark counterpart of infoPageUrl: the same page with -dark and the same modal displayMode.
     */
    val infoPageUrlDark: String = "resource://dynamic/info-dark.html?displayMode=modal"

    /** The base of the share links that the issue pager hands to other apps. */
    val shareBaseUrl: String = "https://share.purple.app"
}
