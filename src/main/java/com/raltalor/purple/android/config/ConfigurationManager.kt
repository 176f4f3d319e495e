package com.raltalor.purple.android.config

/**
 * The app's fixed configuration.
 */
class ConfigurationManager(private val appConfig: AppConfig) {

    /**
     * The onboarding page shipped with the app (res/raw/onboarding.html).
     */
    fun getOnboardingUrl(): String = "file:///android_res/raw/onboarding.html"
}
