package com.raltalor.purple.android.bookmarks

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow

/**
 * The reader's bookmarks: one per page of an issue, with a screenshot of the page and its reading
 * state.
 */
interface BookmarkManager {

    /**
     * state holds the page's reading state as raw bytes; title and screenshot may be null.
     */
    class Bookmark(val issueId: String, val pageIndex: Int, val title: String?, val screenshot: Bitmap?, val state: ByteArray)

    fun isBookmarked(issueId: String, pageIndex: Int): Flow<Boolean>

    fun addBookmark(bookmark: Bookmark)

    fun removeBookmark(issueId: String, pageIndex: Int)
}
