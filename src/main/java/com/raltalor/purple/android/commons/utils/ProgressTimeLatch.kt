package com.raltalor.purple.android.commons.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import logging.LoggerBase

/**
 * A utility class that toggles the visibility of a progress listener according to the desired
 * [delayMs] and [minShowTime].
 *
 * @property delayMs The delay in milliseconds before telling the listener to show a progress
 * element. If the operation finishes before this amount of time, the progress element will not be shown
 * to the user at all.
 *
 * @property minShowTime The minimum time in milliseconds that the progress is shown to the user if it has
 * passed the [delayMs] threshold. This prevents the progress element from being shown
 * and hidden too quickly.
 *
 * @property viewRefreshingToggle Lambda function to toggle the loading progress view state
 */
class ProgressTimeLatch(
    private val delayMs: Long = 750,
    private val minShowTime: Long = 500,
    private val viewRefreshingToggle: (Boolean) -> Unit
) {

    companion object : LoggerBase()

    /**
     * Callbacks run on the main thread, so viewRefreshingToggle may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var refreshing = false
    private var shownAtMillis: Long = 0

    private fun hideProgress() {
        viewRefreshingToggle(false)
        shownAtMillis = 0
    }

    private fun showProgress() {
        viewRefreshingToggle(true)
        shownAtMillis = SystemClock.uptimeMillis()
    }

    private val showRunnable = Runnable { showProgress() }

    private val hideRunnable = Runnable { hideProgress() }

    /**
     * Repeated calls with the same value are ignored, so a pending show or hide keeps its original
     * timing.
     */
    fun setRefreshing(value: Boolean) {
        TAG.warn { "refreshing = $value from $refreshing" }
        if (refreshing != value) {
            refreshing = value
            // Both pending actions are cancelled first so a quick true, false, true sequence
            // cannot leave a stale show or hide queued.
            handler.removeCallbacks(showRunnable)
            handler.removeCallbacks(hideRunnable)
            if (value) {
                handler.postDelayed(showRunnable, delayMs)
            } else if (shownAtMillis >= 0) {
                val timeAlive = SystemClock.uptimeMillis() - shownAtMillis
                if (timeAlive < minShowTime) {
                    // Example: shown 200 ms ago with minShowTime 500, the hide is posted 300 ms
                    // later.
                    handler.postDelayed(hideRunnable, minShowTime - timeAlive)
                } else {
                    hideProgress()
                }
            } else {
                hideProgress()
            }
        }
    }
}
