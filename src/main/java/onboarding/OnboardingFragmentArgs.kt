package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The onboarding destination's arguments: isManual is true when the user opened the onboarding,
 * false when the app start shows it.
 */
class OnboardingFragmentArgs(private val manual: Boolean = false) : NavArgs {

    fun isManual(): Boolean = manual

    fun toBundle(): Bundle = Bundle().apply { putBoolean(IS_MANUAL, manual) }

    companion object {
        private const val IS_MANUAL = "isManual"

        /**
         * A bundle without the key reads as false, the constructor's default. toBundle followed by
         * fromBundle gives back the same value.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFragmentArgs =
            OnboardingFragmentArgs(bundle.getBoolean(IS_MANUAL, false))
    }
}
