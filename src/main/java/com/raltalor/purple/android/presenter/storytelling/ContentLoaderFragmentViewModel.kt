/*
 * Drives one issue's load as a state flow that starts at Loading: init runs a first load, and
 * loadPurchased runs another that treats the issue as paid. Each load reads the catalog entry,
 * picks the whole issue or its preview, and downloads only when no pages index file is in the
 * folder. It then reads the bundle on the background dispatcher, and any exception ends in Failed.
 */
package com.raltalor.purple.android.presenter.storytelling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import catalogmodel.ReaderIssue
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
import java.io.FileNotFoundException

/**
 * Loads one issue's content: the whole issue when the catalog marks it purchased, else its
 * preview; fetched from its content URL unless it is kept on the device already, then read from
 * the package's index files.
 */
class ContentLoaderFragmentViewModel(
    presenterMode: PresenterMode,
    private val contentDownloader: ContentDownloader,
    private val issueContentManager: IssueContentManager,
    readingProgressStore: ReadingProgressStore,
    trackingManager: TrackingManager,
    private val downloadableIssueService: DownloadableIssueService,
    private val dispatchers: DispatcherProvider,
    private val issueId: String,
    private val publicationId: String,
    pageId: String?
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Loaded(val contentBundle: ContentBundle, val readerIssue: ReaderIssue) : State()
        data class Failed(val error: Exception) : State()
    }

    private val _state = MutableStateFlow<State>(State.Loading)

    val state: StateFlow<State> = _state

    init {
        // Runs once per ViewModel, so a screen rotation that keeps this instance doesn't load
        // again.
        load(false)
    }

    /** Loads the whole issue in place of its preview, once the app store holds its payment. */
    fun loadPurchased() = load(true)

    /**
     * Each call launches its own coroutine and doesn't cancel earlier ones; whichever finishes
     * last leaves the final state.
     */
    private fun load(paid: Boolean) {
        viewModelScope.launch {
            _state.value = State.Loading
            _state.value = try {
                loadContent(paid)
            } catch (e: Exception) {
                TAG.warn(e) { "Loading the content of $issueId failed" }
                State.Failed(e)
            }
        }
    }

    private suspend fun loadContent(paid: Boolean): State.Loaded {
        val readerIssue = downloadableIssueService.getReaderIssue(issueId)
            ?: throw FileNotFoundException("The catalog database holds no issue $issueId")
        // paid overrides the catalog: after loadPurchased, an issue still listed as unpurchased
        // loads in full.
        val isPurchased = paid || readerIssue.isPurchased
        val contentId = if (isPurchased) issueId else readerIssue.previewIssueId
            ?: throw FileNotFoundException("$issueId is not purchased and has no preview")
        val directory = issueContentManager.getContentDirectory(contentId)
        // list() returns null when the folder is missing, so != true treats a missing folder, an
        // empty one, or one with no pages file alike, and downloads.
        if (directory.list()?.any { isPagesXml(it) || isPagesFile(it) } != true) {
            // A preview without previewContentUrl throws NullPointerException here, which load
            // turns into Failed.
            val url = if (isPurchased) issueContentManager.getContentUrl(publicationId, issueId) else issueContentManager.resolveContentUrl(readerIssue.previewContentUrl!!)
            contentDownloader.download(url, directory)
        }
        // The copy carries the resolved purchase flag, so the fragment shows the whole issue after
        // loadPurchased even while the catalog says otherwise.
        return State.Loaded(withContext(dispatchers.background()) { readContentBundle(directory) }, readerIssue.copy(isPurchased = isPurchased))
    }

    companion object : LoggerBase()
}
