/*
 * An action URL held as a parsed Uri plus extras; createActionUrl always gives empty extras.
 */
package com.raltalor.purple.android.actionurls

import android.net.Uri

data class ActionUrl(
    val uri: Uri,
    val extras: Map<String, Any> = emptyMap()
)

fun createActionUrl(url: String): ActionUrl = ActionUrl(Uri.parse(url))
