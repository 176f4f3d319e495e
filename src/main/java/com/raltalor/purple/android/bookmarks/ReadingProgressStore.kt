package com.raltalor.purple.android.bookmarks

import android.content.SharedPreferences
import android.util.Base64

/**
 * The reading state of each issue, by content id, kept in the bookmark preferences.
 */
class ReadingProgressStore(
    private val bookmarkPreferences: SharedPreferences
) {

    fun saveState(contentId: String, state: ByteArray) {
        // Kept under "state_" plus the id, as Base64 with no line breaks, so it fits in a single
        // preference string.
        bookmarkPreferences.edit().putString("state_$contentId", Base64.encodeToString(state, Base64.NO_WRAP)).apply()
    }

    /**
     * Null when nothing has been saved for this id.
     */
    fun loadState(contentId: String): ByteArray? =
        bookmarkPreferences.getString("state_$contentId", null)?.let { Base64.decode(it, Base64.NO_WRAP) }
}
