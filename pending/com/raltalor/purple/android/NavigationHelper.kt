package com.raltalor.purple.android

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import navigation.DestinationReselectListener
import util.BundleUtils

/**
 * Navigates to [navDirections]. If the current destination and its arguments already match, the
 * [DestinationReselectListener] among the primary navigation fragment's children is notified instead;
 * returns false if there is none.
 */
fun NavController.navigateOrPopToDestination(
    activity: FragmentActivity,
    navDirections: NavDirections
): Boolean {
    val currentDestinationEntry = y()
    // Without a current entry there is nothing to compare, so navigation always proceeds.
    if (currentDestinationEntry != null) {
        // requireNotNull throws IllegalArgumentException when this lookup yields null.
        val destinationId = requireNotNull(B().s(navDirections.b())).b()
        val destinationForAction = B().P(destinationId)
            ?: throw IllegalArgumentException("No destination for $destinationId was found in ${B()}")

        val isSameDestination = currentDestinationEntry.g().x() == destinationForAction.x()
        val hasSameArguments = BundleUtils.contentEquals(currentDestinationEntry.e(), navDirections.a())
        // Navigation is skipped only when both the destination and its arguments match.
        if (isSameDestination && hasSameArguments) {
            val parentFragment = activity.Q0().B0()
            val currentFragment = parentFragment?.f0()?.w0()?.find { it is DestinationReselectListener }
                as? DestinationReselectListener
            if (currentFragment != null) {
                // already at the current destination
                currentFragment.onDestinationReselected()
            } else {
                // Returning false tells the caller that nothing was navigated and nothing was
                // notified.
                return false
            }
        } else {
            navigate(navDirections)
        }
    } else {
        navigate(navDirections)
    }
    // True covers both a real navigation and a notified reselect.
    return true
}
