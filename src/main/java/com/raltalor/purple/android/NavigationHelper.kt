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
    val currentDestinationEntry = currentBackStackEntry
    // Without a current entry there is nothing to compare, so navigation always proceeds.
    if (currentDestinationEntry != null) {
        // requireNotNull throws IllegalArgumentException when this lookup yields null.
        val destinationId = requireNotNull(graph.getAction(navDirections.actionId)).destinationId
        val destinationForAction = graph.findNode(destinationId)
            ?: throw IllegalArgumentException("No destination for $destinationId was found in $graph")

        val isSameDestination = currentDestinationEntry.destination.id == destinationForAction.id
        val hasSameArguments = BundleUtils.contentEquals(currentDestinationEntry.arguments, navDirections.arguments)
        // Navigation is skipped only when both the destination and its arguments match.
        if (isSameDestination && hasSameArguments) {
            val parentFragment = activity.supportFragmentManager.primaryNavigationFragment
            val currentFragment = parentFragment?.childFragmentManager?.fragments?.find { it is DestinationReselectListener }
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
