/*
 * Native code stores key–value pairs through addMetadata into an ordered map, and a page script
 * reads single values back through getMetadata.
 */
package com.raltalor.purple.android.ui.web.metadata

import android.webkit.JavascriptInterface
import android.webkit.WebView
import metadata.MetadataProvider
import webinterface.WebInterfaceOptions

/**
 * Gives a page's scripts the metadata added here, by key.
 */
class MetadataJavascriptInterface(
    val webView: WebView,
    val options: WebInterfaceOptions,
    val metadataProvider: MetadataProvider
) {
    private val metadata = LinkedHashMap<String, String?>()

    /**
     * A repeated key overwrites the earlier value and keeps its first insertion position.
     */
    fun addMetadata(key: String, value: String?) {
        metadata[key] = value
    }

    /**
     * Returns null both for a key never added and for one added with a null value.
     */
    @JavascriptInterface
    fun getMetadata(key: String): String? = metadata[key]
}
