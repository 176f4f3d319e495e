/*
 * Stand-in for the storytelling engine's StorytellingLog (the maker's renderer, not served): the
 * messages the engine collected while loading a page.
 */
package com.raltalor.purple.storytellingengine.android

class StorytellingLog {

    val logMessages = mutableListOf<LogMessage>()

    fun add(message: String?) {
        logMessages += LogMessage(message)
    }

    class LogMessage(val message: String?)
}
