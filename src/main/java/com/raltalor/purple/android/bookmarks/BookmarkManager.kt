package com.raltalor.purple.android.bookmarks

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The reader's bookmarks: one per page of an issue, with a screenshot of the page and its reading
 * state.
 */
class BookmarkManager {

    class Bookmark(val issueId: String, val pageIndex: Int, val title: String?, val screenshot: Bitmap?, val state: ByteArray)

    private val bookmarks = MutableStateFlow<List<Bookmark>>(emptyList())

    fun isBookmarked(issueId: String, pageIndex: Int): Flow<Boolean> =
        bookmarks.map { list -> list.any { it.issueId == issueId && it.pageIndex == pageIndex } }

    fun addBookmark(bookmark: Bookmark) {
        removeBookmark(bookmark.issueId, bookmark.pageIndex)
        bookmarks.value = bookmarks.value + bookmark
    }

    fun removeBookmark(issueId: String, pageIndex: Int) {
        bookmarks.value = bookmarks.value.filterNot { it.issueId == issueId && it.pageIndex == pageIndex }
    }
}
