/*
 * Stand-in for the storytelling engine's StorytellingEngine (the maker's renderer, not served): the
 * page's config, its log and, once the page is ready, its widget controller.
 */
package com.raltalor.purple.storytellingengine.android

import com.raltalor.purple.storytellingengine.android.widget.StorytellingWidgetController

class StorytellingEngine(val config: EngineConfig) {

    val log = StorytellingLog()

    var widgetController: StorytellingWidgetController? = null
}
