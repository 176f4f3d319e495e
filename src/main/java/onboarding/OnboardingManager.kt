package onboarding

import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.config.DynamicConfigProvider
import properties.AppProperties

/**
 * Whether the app starts with the onboarding: it does until the user closes it asking not to see
 * it again.
 */
class OnboardingManager(
    private val configurationManager: ConfigurationManager,
    private val dynamicConfigManager: DynamicConfigProvider,
    private val appProperties: AppProperties
) {

    /**
     * Reads only the stored flag. The configuration and dynamic config are kept but not consulted
     * here.
     */
    fun shouldShowOnboarding(): Boolean = !appProperties.isOnboardingDisabled

    fun disableOnboarding() {
        // Nothing in this class sets the flag back to false.
        appProperties.isOnboardingDisabled = true
    }
}
