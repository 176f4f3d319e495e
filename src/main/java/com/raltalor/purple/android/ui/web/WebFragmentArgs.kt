/*
 * Converts the web screen's ten arguments to and from a Bundle, under keys equal to the property
 * names.
 */
package com.raltalor.purple.android.ui.web

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.raltalor.purple.android.web.WebFragmentContext

/**
 * The web screen's arguments, as the nav graph's webFragment declares them.
 */
data class WebFragmentArgs(
    val url: String,
    val title: String?,
    val html: String,
    val toolbarVisible: Boolean,
    val reloadVisible: Boolean,
    val navigationVisible: Boolean,
    val titleVisible: Boolean,
    val allowOpenExternally: Boolean,
    val modal: Boolean,
    val webFragmentContext: WebFragmentContext?
) : NavArgs {

    /**
     * Every property is written, including a null title or context; these keys must stay in step
     * with fromBundle.
     */
    fun toBundle(): Bundle = bundleOf(
        "url" to url, "title" to title, "html" to html, "toolbarVisible" to toolbarVisible,
        "reloadVisible" to reloadVisible, "navigationVisible" to navigationVisible, "titleVisible" to titleVisible,
        "allowOpenExternally" to allowOpenExternally, "modal" to modal, "webFragmentContext" to webFragmentContext
    )

    companion object {
        // The url must be present or the !! throws; html falls back to the empty string and each
        // flag to false when missing, while title and webFragmentContext may come back null.
        fun fromBundle(bundle: Bundle) = WebFragmentArgs(
            bundle.getString("url")!!, bundle.getString("title"), bundle.getString("html", ""),
            bundle.getBoolean("toolbarVisible"), bundle.getBoolean("reloadVisible"), bundle.getBoolean("navigationVisible"),
            bundle.getBoolean("titleVisible"), bundle.getBoolean("allowOpenExternally"), bundle.getBoolean("modal"),
            bundle.getParcelable("webFragmentContext")
        )
    }
}
