/*
 * Holds the issue pager's state and its bookmark actions. The init block decides once, from the
 * pager configuration, whether issueState shows an error (the content bundle has no pages) or the
 * loaded issue. bookmarkState reads a page's bookmark flag from the bookmark manager.
 * updateBookmark changes that flag on viewModelScope and reports each add or removal on
 * bookmarkEvents. The next and previous issue calls hand a fixed action URL to the action URL
 * manager.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.actionurls.createActionUrl
import com.raltalor.purple.android.bookmarks.BookmarkManager
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundleUtils
import com.raltalor.purple.storytellingengine.android.StorytellingState
import data.IssueData
import issues.Issue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pager.IssuePagerConfiguration
import toc.TocConfiguration

/**
 * The issue pager's state: the issue it shows once its pages are there, and its bookmarks.
 */
class IssuePagerFragmentViewModel(
    val issuePagerConfiguration: IssuePagerConfiguration,
    private val tocConfiguration: TocConfiguration,
    private val issueData: IssueData,
    private val bookmarkManager: BookmarkManager,
    private val actionUrlManager: ActionUrlManager
) : ViewModel() {

    sealed class IssueState {
        object Loading : IssueState()
        /**
         * init sets isBookmarkingAvailable to true only when bookmarking is enabled and the
         * content is not a preview.
         */
        class Loaded(val tocConfiguration: TocConfiguration, val issue: Issue, val isBookmarkingAvailable: Boolean) : IssueState()
        class Error(val error: Throwable) : IssueState()
    }

    enum class BookmarkAction { ADD_ALWAYS, TOGGLE }

    private val _issueState = MutableStateFlow<IssueState>(IssueState.Loading)
    val issueState: StateFlow<IssueState> = _issueState

    /**
     * The one extra buffer slot lets emit return at once while a collector is still handling the
     * previous event. With no collector, events are not kept.
     */
    private val _bookmarkEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** true when a bookmark was added, false when one was removed. */
    val bookmarkEvents: SharedFlow<Boolean> = _bookmarkEvents

    init {
        val configuration = issuePagerConfiguration
        // An index with 0 contents always yields Error, so such a pager never reaches Loaded.
        _issueState.value = if (configuration.contentBundle.index.contents.isEmpty()) {
            IssueState.Error(IllegalStateException("No pages in ${configuration.contentName}"))
        } else {
            IssueState.Loaded(tocConfiguration, issueData.issue, configuration.isBookmarkingEnabled && !configuration.isPreview)
        }
    }

    fun bookmarkState(content: Content): Flow<Boolean> = bookmarkManager.isBookmarked(issueData.issue.id, content.pageIndex)

    /** Bookmarks the page [content] (TOGGLE removes the bookmark it has). */
    fun updateBookmark(issue: Issue, content: Content?, screenshot: Bitmap?, action: BookmarkAction, state: StorytellingState) {
        content ?: return
        viewModelScope.launch {
            // first() takes the flow's current value, so TOGGLE removes only a page that is
            // bookmarked now. ADD_ALWAYS, or TOGGLE on an unbookmarked page, falls to the add
            // branch.
            if (action == BookmarkAction.TOGGLE && bookmarkManager.isBookmarked(issue.id, content.pageIndex).first()) {
                bookmarkManager.removeBookmark(issue.id, content.pageIndex)
                _bookmarkEvents.emit(false)
            } else {
                val title = ContentBundleUtils.getTitle(content.titles)
                // The storytelling state is stored as bytes next to the page's title and
                // screenshot. A null title or screenshot is passed on as null.
                bookmarkManager.addBookmark(BookmarkManager.Bookmark(issue.id, content.pageIndex, title, screenshot, state.toByteArray()))
                _bookmarkEvents.emit(true)
            }
        }
    }

    fun showNextIssue() {
        viewModelScope.launch { actionUrlManager.handleActionUrl(createActionUrl("purple://app/issue/next")) }
    }

    fun showPreviousIssue() {
        viewModelScope.launch { actionUrlManager.handleActionUrl(createActionUrl("purple://app/issue/previous")) }
    }

    /** The end of the issue keeps nothing beyond the events the pager tracks. */
    fun onEndOfIssueReached() = Unit
}
