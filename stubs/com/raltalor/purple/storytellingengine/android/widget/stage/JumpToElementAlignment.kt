/*
 * Stand-in for the storytelling engine's JumpToElementAlignment (the maker's renderer, not served):
 * where an element that is jumped to comes to rest in the page's view.
 */
package com.raltalor.purple.storytellingengine.android.widget.stage

enum class JumpToElementAlignment(val block: String, val inline: String) {
    TOP_LEFT("start", "start"), TOP_CENTER("start", "center"), TOP_RIGHT("start", "end"),
    CENTER_LEFT("center", "start"), CENTER_CENTER("center", "center"), CENTER_RIGHT("center", "end"),
    BOTTOM_LEFT("end", "start"), BOTTOM_CENTER("end", "center"), BOTTOM_RIGHT("end", "end");

    companion object {
        /**
         * The alignment named by [value] ("top-left", "center_center"...), TOP_LEFT when none is.
         */
        fun parse(value: String?): JumpToElementAlignment =
            values().firstOrNull { it.name.equals(value?.replace('-', '_')?.trim(), ignoreCase = true) } ?: TOP_LEFT
    }
}
