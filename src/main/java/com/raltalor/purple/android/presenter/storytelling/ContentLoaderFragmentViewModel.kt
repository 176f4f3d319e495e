package com.raltalor.purple.android.presenter.storytelling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltalor.purple.android.bookmarks.ReadingProgressStore
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.content.manager.isPagesFile
import com.raltalor.purple.android.content.manager.isPagesXml
import com.raltalor.purple.android.content.manager.readContentBundle
import com.raltalor.purple.android.kiosk.IssueContentManager
import com.raltalor.purple.android.tracking.TrackingManager
import content.ContentDownloader
import content.DownloadableIssueService
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerBase

/**
 * Loads one issue's content: fetched from its content URL unless it is kept on the device
 * already, then read from the package's index files.
 */
class ContentLoaderFragmentViewModel(
    presenterMode: PresenterMode,
    private val contentDownloader: ContentDownloader,
    private val issueContentManager: IssueContentManager,
    readingProgressStore: ReadingProgressStore,
    trackingManager: TrackingManager,
    downloadableIssueService: DownloadableIssueService,
    private val dispatchers: DispatcherProvider,
    private val issueId: String,
    private val publicationId: String,
    pageId: String?
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Loaded(val contentBundle: ContentBundle) : State()
        data class Failed(val error: Exception) : State()
    }

    private val _state = MutableStateFlow<State>(State.Loading)

    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch {
            _state.value = try {
                State.Loaded(loadContent())
            } catch (e: Exception) {
                TAG.warn(e) { "Loading the content of $issueId failed" }
                State.Failed(e)
            }
        }
    }

    private suspend fun loadContent(): ContentBundle {
        val directory = issueContentManager.getContentDirectory(issueId)
        if (directory.list()?.any { isPagesXml(it) || isPagesFile(it) } != true) {
            contentDownloader.download(issueContentManager.getContentUrl(publicationId, issueId), directory)
        }
        return withContext(dispatchers.background()) { readContentBundle(directory) }
    }

    companion object : LoggerBase()
}
