package com.raltalor.purple.android.bookmarks

import com.raltalor.purple.android.BookmarkPreferences

/**
 * The reading state of each issue, by content id, for as long as the app runs.
 */
class ReadingProgressStore(bookmarkPreferences: BookmarkPreferences) {

    private val states = HashMap<String, ByteArray>()

    fun saveState(contentId: String, state: ByteArray) {
        states[contentId] = state
    }

    fun loadState(contentId: String): ByteArray? = states[contentId]
}
