/*
 * Stand-in for the storytelling engine's WidgetAction (the maker's renderer, not served): an action
 * a page's widget fires, possibly meant for the fragment's parent.
 */
package com.raltalor.purple.storytellingengine.android.widget.action

open class WidgetAction(val isForwardedToParent: Boolean = false)
