/*
 * Checks that NoopActionUrlManager wraps a real action URL manager. handleActionUrl answers true
 * without reaching any handler, while addActionUrlHandler and handleActionUrlBlocking go through
 * to the wrapped manager.
 */
package com.raltalor.purple.android.ui.onboarding

import com.raltalor.purple.android.actionurls.RecordingHandler
import com.raltalor.purple.android.actionurls.createActionUrl
import com.raltalor.purple.android.actionurls.createActionUrlManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoopActionUrlManagerTest {

    @Test
    fun swallowsUrlsAndDelegatesTheRest() = runBlocking {
        val noop = NoopActionUrlManager(createActionUrlManager())
        val handler = RecordingHandler("purple://app/home/open")
        noop.addActionUrlHandler(handler)

        // True, yet the handler's list stays empty: the suspending call is swallowed.
        assertTrue(noop.handleActionUrl(createActionUrl("purple://app/home/open")))
        assertEquals(emptyList<String>(), handler.received)

        // The same URL through the blocking call reaches the handler registered via the wrapper.
        assertTrue(noop.handleActionUrlBlocking(createActionUrl("purple://app/home/open")))
        assertEquals(listOf("purple://app/home/open"), handler.received)
    }
}
