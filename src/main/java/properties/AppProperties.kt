package properties

import android.content.SharedPreferences
import android.content.res.Resources
import com.raltalor.purple.android.R

/**
 * The app's fixed settings (its resources) and those that outlive a start (its shared preferences).
 */
class AppProperties(
    private val resources: Resources,
    val sharedPreferences: SharedPreferences
) {

    /** Whether the app may only be used after a login (res/values/bools_entitlement.xml). */
    val isLoginRequired: Boolean
        get() = resources.getBoolean(R.bool.login_required)

    /**
     * Kept in shared preferences, so it survives restarts. It is false until set. apply() updates
     * memory at once, so a read right after sees the new value.
     */
    var isOnboardingDisabled: Boolean
        get() = sharedPreferences.getBoolean(ONBOARDING_DISABLED, false)
        set(value) = sharedPreferences.edit().putBoolean(ONBOARDING_DISABLED, value).apply()

    private companion object {
        // This is the stored key. Renaming it drops every saved value.
        const val ONBOARDING_DISABLED = "onboarding_disabled"
    }
}
