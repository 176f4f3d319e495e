/*
 * Keeps the bookmark list in a StateFlow. Each change replaces the whole list, and that is what
 * makes the isBookmarked flows emit again.
 */
package com.raltalor.purple.android.bookmarks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The app's bookmarks, for as long as it runs.
 */
class PurpleBookmarkManager : BookmarkManager {

    private val bookmarks = MutableStateFlow<List<BookmarkManager.Bookmark>>(emptyList())

    override fun isBookmarked(issueId: String, pageIndex: Int): Flow<Boolean> =
        bookmarks.map { list -> list.any { it.issueId == issueId && it.pageIndex == pageIndex } }

    override fun addBookmark(bookmark: BookmarkManager.Bookmark) {
        // Removing first keeps at most one bookmark per issue and page. Adding issue "a", page 3
        // twice leaves only the later one, at the end of the list.
        removeBookmark(bookmark.issueId, bookmark.pageIndex)
        bookmarks.value = bookmarks.value + bookmark
    }

    override fun removeBookmark(issueId: String, pageIndex: Int) {
        bookmarks.value = bookmarks.value.filterNot { it.issueId == issueId && it.pageIndex == pageIndex }
    }
}
