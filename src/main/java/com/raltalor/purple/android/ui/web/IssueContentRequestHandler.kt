package com.raltalor.purple.android.ui.web

import android.net.Uri

object IssueContentRequestHandler {

    /**
     * The URI of the file at [path] within the issue content whose files are under [baseUrl].
     */
    fun createUri(baseUrl: String, path: String): Uri = Uri.parse(baseUrl.trimEnd('/') + "/" + path)
}
