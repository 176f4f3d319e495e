/*
 * Drives ProgressTimeLatch on the main looper's clock with a 750 ms delay and a 500 ms minimum
 * show time; shown records each reported visibility.
 */
package com.raltalor.purple.android.commons.utils

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressTimeLatchTest {

    private val shown = mutableListOf<Boolean>()
    private val latch = ProgressTimeLatch(delayMs = 750, minShowTime = 500) { shown += it }
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun showsAfterTheDelayOnlyAndKeepsTheMinimumShowTime() {
        latch.setRefreshing(true)
        // Refreshing stops after 700 ms, before the 750 ms delay runs out, so true is never
        // reported.
        pass(700)
        latch.setRefreshing(false)
        pass(1000)
        assertFalse(true in shown)

        shown.clear()
        latch.setRefreshing(true)
        pass(750)
        assertEquals(listOf(true), shown)
        pass(200)
        // Hiding is asked for 200 ms after the latch showed. It waits until 500 ms have passed
        // since showing, which 299 more ms do not reach and 1 more does.
        latch.setRefreshing(false)
        pass(299)
        assertEquals(listOf(true), shown)
        pass(1)
        assertEquals(listOf(true, false), shown)
    }
}
