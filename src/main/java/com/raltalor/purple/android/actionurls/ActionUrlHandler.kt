package com.raltalor.purple.android.actionurls

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.regex.Pattern

/**
 * The manager reads supportedActionUrls.value at each dispatch, so setting a new list takes effect
 * for the next URL.
 */
interface ActionUrlHandler {

    /**
     * The manager passes a URL to this handler only when one of these patterns matches all of it.
     */
    val supportedActionUrls: MutableStateFlow<List<Pattern>>

    /**
     * Returns true when the URL was handled, so no other handler gets it.
     */
    suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean
}
