/*
 * Loads the issues of the opened publication once, on viewModelScope, and publishes progress as a
 * StateFlow of events. The events run Initial, then Loading, then either IssuesLoaded with the
 * issue id to start at, or Finish when loading throws.
 */
package com.raltalor.purple.android.presenter.storytelling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltalor.purple.android.kiosk.OpenContentParams
import content.DownloadableIssueService
import issues.Issue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.LoggerBase

/**
 * Loads the issues of the opened publication; the presenter shows them, starting with the issue
 * the params name, and closes when they can't be loaded.
 */
class MultiIssueContentPresenterFragmentViewModel(
    private val downloadableIssueService: DownloadableIssueService,
    private val openContentParams: OpenContentParams
) : ViewModel() {

    sealed class Event {
        object Initial : Event()
        object Loading : Event()
        /**
         * id is the initial issue id from the params, or null when none was given.
         */
        data class IssuesLoaded(val issues: List<Issue>, val id: String?) : Event()
        object Finish : Event()
    }

    private val _events = MutableStateFlow<Event>(Event.Initial)

    val events: StateFlow<Event> = _events

    init {
        viewModelScope.launch {
            _events.value = Event.Loading
            _events.value = try {
                Event.IssuesLoaded(
                    downloadableIssueService.getIssues(openContentParams.publicationId),
                    openContentParams.initialIssueInfo?.issueId
                )
            } catch (e: Exception) {
                // Any Exception is logged and turned into Finish, so the observer gets a closing
                // event instead of a crash.
                TAG.warn(e) { "Loading the issues of ${openContentParams.publicationId} failed" }
                Event.Finish
            }
        }
    }

    companion object : LoggerBase()
}
