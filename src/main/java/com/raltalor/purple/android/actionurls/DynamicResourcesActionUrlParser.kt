package com.raltalor.purple.android.actionurls

import com.raltalor.purple.android.ui.web.DisplayMode

/**
 * Reads the display options of a resource://dynamic action URL from its query parameters
 * ("displayMode", "toolbar", "reload", "navigation", "title").
 */
object DynamicResourcesActionUrlParser {

    class Options(
        val displayMode: DisplayMode,
        val isToolbarVisible: Boolean,
        val isReloadVisible: Boolean,
        val isNavigationVisible: Boolean,
        val isTitleVisible: Boolean
    )

    /**
     * A parameter that is absent takes [defaultVisible] for the toolbar, navigation and title,
     * and [defaultReloadVisible] for reload; the display mode defaults to MODAL.
     */
    fun parseOptions(actionUrl: ActionUrl, defaultReloadVisible: Boolean, defaultVisible: Boolean): Options {
        val uri = actionUrl.uri
        /**
         * toBooleanStrictOrNull accepts only "true" and "false" exactly; "1", "yes" or "TRUE" fall
         * back to the default, as does an absent parameter.
         */
        fun flag(name: String, default: Boolean) = uri.getQueryParameter(name)?.toBooleanStrictOrNull() ?: default
        /**
         * Case-insensitive name match; an absent or unknown value gives null, then MODAL below.
         */
        val displayMode = DisplayMode.values().firstOrNull { it.name.equals(uri.getQueryParameter("displayMode"), true) }
        return Options(
            displayMode ?: DisplayMode.MODAL,
            flag("toolbar", defaultVisible),
            flag("reload", defaultReloadVisible),
            flag("navigation", defaultVisible),
            flag("title", defaultVisible)
        )
    }
}
