/*
 * Loads the local issues and their previews concurrently on the io dispatcher, then combines both
 * lists into one LocalIssuesResult.
 */
package com.raltalor.purple.android.ui.web.catalog

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import webmodel.LocalIssuesResult

internal suspend fun CatalogJavaScriptInterface.loadLocalIssues(): LocalIssuesResult = coroutineScope {
    val issues = async(dispatchers().io) {
        localIssues()
    }

    val issuePreviews = async(dispatchers().io) {
        loadLocalIssuePreviews()
    }

    // coroutineScope waits for both tasks, and if either one fails the other is cancelled and the
    // exception propagates.
    return@coroutineScope LocalIssuesResult(
        localIssues = issues.await(),
        localIssuePreviews = issuePreviews.await()
    )
}
