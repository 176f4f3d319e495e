/*
 * Stand-in for the storytelling engine's widget controller and widget base (the maker's renderer,
 * not served): the controller holds the page's root widget.
 */
package com.raltalor.purple.storytellingengine.android.widget

class StorytellingWidgetController(val widget: AbstractWidget?)

open class AbstractWidget
