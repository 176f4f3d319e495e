/*
 * Turns the onboarding's login action into navigation directions that carry the chosen LoginMode.
 */
package generated

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raltalor.purple.android.R
import com.raltalor.purple.android.entitlement.LoginMode

/**
 * The navigation actions that leave the onboarding (nav_graph.xml).
 */
object OnboardingDirections {

    fun actionToLogin(loginMode: LoginMode): NavDirections = ActionToLogin(loginMode)

    private data class ActionToLogin(val loginMode: LoginMode) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_login

        // The mode is stored as a Serializable under the key loginMode, so the receiving screen
        // must read it by that key.
        override fun getArguments(): Bundle = Bundle().apply { putSerializable("loginMode", loginMode) }
    }
}
