package properties

import android.content.SharedPreferences
import android.content.res.Resources

/**
 * The app's settings that outlive a start, kept in its shared preferences.
 */
class AppProperties(
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences
) {

    var isOnboardingDisabled: Boolean
        get() = sharedPreferences.getBoolean(ONBOARDING_DISABLED, false)
        set(value) = sharedPreferences.edit().putBoolean(ONBOARDING_DISABLED, value).apply()

    private companion object {
        const val ONBOARDING_DISABLED = "onboarding_disabled"
    }
}
