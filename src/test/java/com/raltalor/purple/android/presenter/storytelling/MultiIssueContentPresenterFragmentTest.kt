/*
 * Robolectric tests for MultiIssueContentPresenterFragment. Each test opens the fragment through a
 * fresh PresenterTestGraph, whose catalog server and synchronized database supply the issues.
 * Issues arrive asynchronously, so tests drive the main looper with waitUntil before asserting.
 * Action URLs go through the graph's shared actionUrlManager inside the fragment's lifecycleScope.
 * Tracking is checked by replaying the Mockito invocations recorded on the graph's mock
 * TrackingManager.
 */
package com.raltalor.purple.android.presenter.storytelling

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import actiontracking.ActionTrackingEvent
import app.storytelling.MultiIssueContentPresenterFragmentArgs
import com.raltalor.purple.android.actionurls.createActionUrl
import com.raltalor.purple.android.ui.ActionBarConfigOverride
import com.raltalor.purple.android.ui.web.DisplayMode
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mockingDetails
import org.mockito.Mockito.never
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiIssueContentPresenterFragmentTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own server,
     * in-memory database and mocks.
     */
    private val graph = PresenterTestGraph()

    /**
     * The graph's constructor started the server, so it is stopped after each test.
     */
    @After
    fun stopServer() = graph.server.stop()

    @Test
    fun opensWithTheRequestedIssueSelected() {
        // The issues are collected once the presenter is resumed: at its view's creation it has none.
        var parametersBeforeLoad: Map<String, String>? = null
        // The callback runs from onFragmentViewCreated, before any issue has been collected, so it
        // captures the parameters at that moment.
        val fragment = graph.open(params("pub-harbour", "harbour-2026-02")) {
            parametersBeforeLoad = (it as MultiIssueContentPresenterFragment).getTrackingParameters()
        }
        assertEquals(emptyMap<String, String>(), parametersBeforeLoad)
        // The issue list is filled from IO work, so the main looper has to be idled until it shows
        // up.
        waitUntil { fragment.getIssues().isNotEmpty() }

        assertEquals(listOf("harbour-2026-01", "harbour-2026-02"), fragment.getIssues().map { it.id })
        // The requested issue is the second of the two issues, so its index is 1.
        assertEquals(1, fragment.getSelectedIndex())
        assertEquals("Harbour Weekly", fragment.getTrackingParameters()["PUBLICATION_NAME"])
    }

    @Test
    fun actionUrlsMoveThePagerAndClampAtTheEnds() {
        // No issue id is given, so the assertions below check only relative moves from whatever
        // issue starts selected.
        val fragment = graph.open(params("pub-harbour", null))
        waitUntil { fragment.getIssues().isNotEmpty() }
        fun handle(url: String): Boolean {
            // handleActionUrl is awaited through async in the fragment's scope; getCompleted
            // throws unless the Deferred has finished, which the waitUntil makes sure of.
            val result = fragment.lifecycleScope.async { graph.actionUrlManager.handleActionUrl(createActionUrl(url)) }
            waitUntil { result.isCompleted }
            return result.getCompleted()
        }

        // Whatever the start, previous lands on 0. Two nexts from 0 then stop at 1, the last of
        // the two issues, which shows the clamp.
        assertTrue(handle("purple://app/issue/previous"))
        assertEquals(0, fragment.getSelectedIndex())
        handle("purple://app/issue/next")
        handle("purple://app/issue/next")
        assertEquals(1, fragment.getSelectedIndex())
        handle("purple://app/issue/harbour-2026-01/show")
        assertEquals(0, fragment.getSelectedIndex())

        // Pushing a child adds one back-stack entry. presentCurrentIssue then pops it, returning
        // to the pager.
        fragment.showFragment(Fragment())
        fragment.childFragmentManager.executePendingTransactions()
        assertEquals(1, fragment.childFragmentManager.backStackEntryCount)
        assertTrue(handle("pkapp:action/presentCurrentIssue"))
        fragment.childFragmentManager.executePendingTransactions()
        assertEquals(0, fragment.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun actionBarOverrideAndChildScreensSetDisplayModeAndBack() {
        // The override goes in through open's extras, which are merged into optionalExtras.
        val fragment = graph.open(params("pub-harbour", null), bundleOf("config_action_bar_override" to ActionBarConfigOverride(false, true)))
        assertEquals(DisplayMode.MODAL, fragment.getDisplayMode())
        assertFalse(fragment.isSinglePage())

        // While a child screen is shown, the fragment has no action bar config, is embedded and
        // counts as a single page.
        fragment.showFragment(Fragment())
        fragment.childFragmentManager.executePendingTransactions()
        assertNull(fragment.getActionBarConfig())
        assertEquals(DisplayMode.EMBEDDED, fragment.getDisplayMode())
        assertTrue(fragment.isSinglePage())
        // The first back press only pops the child. The second finds an empty back stack and
        // navigates up through the mock NavController.
        fragment.onBackPressed()
        fragment.childFragmentManager.executePendingTransactions()
        assertEquals(0, fragment.childFragmentManager.backStackEntryCount)
        verify(graph.navController, never()).navigateUp()
        fragment.onBackPressed()
        verify(graph.navController).navigateUp()
    }

    @Test
    fun navigatesUpWhenThePublicationHasNoIssues() {
        graph.open(params("pub-unknown", null))
        // navigateUp happens asynchronously once the empty catalog result arrives, so verify is
        // retried until it stops throwing.
        waitUntil { runCatching { verify(graph.navController).navigateUp() }.isSuccess }
    }

    /**
     * Keeps every trackEvent call in order, each reduced to the event's class name, content_id and
     * analytics_source.
     */
    private fun trackedEvents() = mockingDetails(graph.trackingManager).invocations
        .filter { it.method.name == "trackEvent" }.map { it.arguments.single() as ActionTrackingEvent }
        .map { Triple(it.javaClass.simpleName, it.parameters["content_id"], it.parameters["analytics_source"]) }

    @Test
    fun closedEventPairsTheOpenedOne() {
        val fragment = graph.open(params("pub-harbour", null))
        // Captured before removal, because parentFragmentManager throws once the fragment is
        // detached.
        val manager = fragment.parentFragmentManager
        // content-1 and kiosk come from the TrackingConfig built by params.
        assertEquals(listOf(Triple("ContentOpenedEvent", "content-1", "kiosk")), trackedEvents())
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(Triple("ContentClosedEvent", "content-1", "kiosk"), trackedEvents().last())

        // never resumed: nothing opened, so nothing is closed
        val unopened = MultiIssueContentPresenterFragment().apply {
            arguments = bundleOf("openContentParams" to params("pub-harbour", null), "optionalExtras" to bundleOf("content_presenter" to "storytelling"))
        }
        // Capping the fragment at STARTED keeps it from resuming, so it never opens content.
        manager.beginTransaction().add(android.R.id.content, unopened).setMaxLifecycle(unopened, Lifecycle.State.STARTED).commitNow()
        manager.beginTransaction().remove(unopened).commitNow()
        // Only the first fragment's opened and closed events are present.
        assertEquals(2, trackedEvents().size)
    }

    @Test
    fun argsRejectAMissingOrNullArgument() {
        val params = params("pub-harbour", null)
        // fromBundle needs both keys present and non-null; each case lacks or nulls one of them.
        assertThrows(IllegalArgumentException::class.java) { MultiIssueContentPresenterFragmentArgs.fromBundle(bundleOf("optionalExtras" to bundleOf())) }
        assertThrows(IllegalArgumentException::class.java) { MultiIssueContentPresenterFragmentArgs.fromBundle(bundleOf("openContentParams" to params)) }
        assertThrows(IllegalArgumentException::class.java) {
            MultiIssueContentPresenterFragmentArgs.fromBundle(bundleOf("openContentParams" to null, "optionalExtras" to bundleOf()))
        }
        assertThrows(IllegalArgumentException::class.java) {
            MultiIssueContentPresenterFragmentArgs.fromBundle(bundleOf("openContentParams" to params, "optionalExtras" to null))
        }
    }
}
