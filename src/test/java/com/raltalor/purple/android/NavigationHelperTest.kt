/*
 * Checks NavController.navigateOrPopToDestination against a real NavHostFragment, on a graph with
 * one fragment destination and one action that leads back to it. The test expects three outcomes.
 * When the target destination and arguments match what is shown, the helper tells the shown
 * fragment it was reselected. When the arguments differ, it navigates. When the activity has no
 * primary navigation fragment, it returns false.
 */
package com.raltalor.purple.android

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import navigation.DestinationReselectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationHelperTest {

    class PageFragment : Fragment(), DestinationReselectListener {
        var reselected = 0
        override fun onDestinationReselected() { reselected++ }
    }

    /**
     * Directions for action 3. A null page gives an empty Bundle rather than null, so only the
     * page argument varies between calls.
     */
    private fun toPage(page: Int?) = object : NavDirections {
        override fun getActionId() = 3
        override fun getArguments() = if (page == null) Bundle() else bundleOf("page" to page)
    }

    @Test
    fun navigatesOrTellsTheShownFragmentOrReturnsFalse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = 1
            addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
                .setClassName(PageFragment::class.java.name).apply { id = 2 })
            startDestination = 2
            putAction(3, NavAction(2))
        }
        // Runs the queued transaction that shows the start destination's PageFragment.
        shadowOf(Looper.getMainLooper()).idle()
        // Read afresh on each call, because navigating puts a new PageFragment in place of the old
        // one.
        val shown = { host.childFragmentManager.primaryNavigationFragment as PageFragment }

        val first = shown()
        assertTrue(nav.navigateOrPopToDestination(activity, ActionOnlyNavDirections(3)))
        assertEquals(1, first.reselected)

        // page=2 differs from the start entry's arguments, so this navigates and creates a second
        // PageFragment instead of counting a reselect.
        assertTrue(nav.navigateOrPopToDestination(activity, toPage(2)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, nav.currentBackStackEntry!!.arguments!!.getInt("page"))
        assertTrue(nav.navigateOrPopToDestination(activity, toPage(2)))
        assertEquals(listOf(1, 1), listOf(first.reselected, shown().reselected))

        // With the activity's primary navigation fragment cleared, the same directions that just
        // counted a reselect are expected to return false.
        activity.supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(null).commitNow()
        assertFalse(nav.navigateOrPopToDestination(activity, toPage(2)))
    }
}
