package com.raltalor.purple.android.actionurls

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import logging.LoggerBase
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands an action url to the registered handlers whose patterns match it, until one handles it.
 * The handler registered last is asked first, so a screen on top (e.g. an issue pager) gets a URL
 * before the app-wide handlers registered at start.
 */
class ActionUrlManagerImpl(
    private val application: Application,
    private val actionUrlMapper: ActionUrlMapper,
    private val scope: CoroutineScope
) : ActionUrlManager {

    /**
     * Copy-on-write, so a handler can add or remove handlers while a dispatch is iterating without
     * a ConcurrentModificationException.
     */
    private val handlers = CopyOnWriteArrayList<ActionUrlHandler>()

    override fun addActionUrlHandler(handler: ActionUrlHandler) {
        handlers.add(handler)
    }

    override fun removeActionUrlHandler(handler: ActionUrlHandler) {
        handlers.remove(handler)
    }

    override suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean {
        val url = actionUrl.uri.toString()
        // reversed() copies the list, so changes made during the loop apply only to the next URL.
        for (handler in handlers.reversed()) {
            // && short-circuits: handleActionUrl runs only when a pattern matches the whole URL; a
            // handler returning false passes the URL on.
            if (handler.supportedActionUrls.value.any { it.matcher(url).matches() } &&
                handler.handleActionUrl(actionUrl)
            ) {
                TAG.debug { "Handled $url by $handler" }
                return true
            }
        }
        TAG.debug { "No handler for $url" }
        return false
    }

    /**
     * Blocks the calling thread until the dispatch returns.
     */
    override fun handleActionUrlBlocking(actionUrl: ActionUrl): Boolean = runBlocking {
        handleActionUrl(actionUrl)
    }

    companion object : LoggerBase()
}
