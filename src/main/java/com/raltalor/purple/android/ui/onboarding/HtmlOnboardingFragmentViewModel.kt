/*
 * Provides the onboarding URL from configuration, read lazily once, and turns a false "show again"
 * choice into disabling onboarding.
 */
package com.raltalor.purple.android.ui.onboarding

import androidx.lifecycle.ViewModel
import com.raltalor.purple.android.config.ConfigurationManager
import onboarding.OnboardingManager
import logging.LoggerBase

class HtmlOnboardingFragmentViewModel(
    private val configurationManager: ConfigurationManager,
    private val onboardingManager: OnboardingManager
) : ViewModel() {

    val onboardingUrl by lazy { configurationManager.getOnboardingUrl() }

    fun setShowAgain(showAgain: Boolean) {
        // True leaves the setting unchanged; nothing here turns onboarding back on.
        if (!showAgain) {
            onboardingManager.disableOnboarding()
        }
    }

    companion object : LoggerBase()
}
