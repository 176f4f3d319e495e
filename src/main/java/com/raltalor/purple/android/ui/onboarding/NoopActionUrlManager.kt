package com.raltalor.purple.android.ui.onboarding

import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.actionurls.ActionUrlManager
import logging.LoggerBase

/**
 * Delegates to the given manager, but swallows every action url passed to [handleActionUrl].
 */
class NoopActionUrlManager(
    private val actionUrlManager: ActionUrlManager
) : ActionUrlManager by actionUrlManager {

    /**
     * This always reports the URL as handled without acting on it, so callers do not fall back to
     * other handling.
     */
    override suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean {
        TAG.trace { "Filtered action url $actionUrl" }
        return true
    }

    companion object : LoggerBase()
}
