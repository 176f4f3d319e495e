package com.raltalor.purple.android.actionurls

interface ActionUrlManager {

    /**
     * A handler that is never removed keeps receiving URLs and stays referenced by the manager.
     */
    fun addActionUrlHandler(handler: ActionUrlHandler)

    fun removeActionUrlHandler(handler: ActionUrlHandler)

    /**
     * Returns whether one of the registered handlers handled [actionUrl].
     */
    suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean

    /**
     * Same as [handleActionUrl], blocking the calling thread until it answers.
     */
    fun handleActionUrlBlocking(actionUrl: ActionUrl): Boolean
}
