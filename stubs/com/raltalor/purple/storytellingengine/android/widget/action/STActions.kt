/*
 * Stand-in for the storytelling engine's widget actions (the maker's renderer, not served): the
 * actions a page's widgets fire, with what the issue pager reads of them. STAction is the engine's
 * other name for WidgetAction.
 */
package com.raltalor.purple.storytellingengine.android.widget.action

typealias STAction = WidgetAction

class STGoToPageAction(val pageId: String) : WidgetAction(true)

class STOpenUrlAction(
    val url: String,
    val isOpenViaActionUrl: Boolean,
    val allowOpenExternally: Boolean,
    val immersiveMode: Boolean
) : WidgetAction(true)

class STCustomActionUrlAction(val actionUrl: String) : WidgetAction(true)

class STOpenWebUrlAction(
    val url: String,
    val target: Target,
    val mode: Mode,
    val isToolbarVisible: Boolean,
    val isNavigationVisible: Boolean,
    val isTitleVisible: Boolean,
    val isReloadVisible: Boolean
) : WidgetAction(true) {
    enum class Target { INTERNAL, EXTERNAL }
    enum class Mode { DEFAULT, MODAL }
}

class STOpenFileAction(
    val url: String,
    val target: Target,
    val mode: Mode,
    val isToolbarVisible: Boolean,
    val isNavigationVisible: Boolean,
    val isTitleVisible: Boolean,
    val isReloadVisible: Boolean
) : WidgetAction(true) {
    enum class Target { INTERNAL, EXTERNAL }
    enum class Mode { DEFAULT, MODAL }
}
