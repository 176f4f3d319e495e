package com.raltalor.purple.android.presenter.storytelling

import com.raltalor.purple.android.bookmarks.ReadingProgressStore
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.content.manager.readContentBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import content.ContentDownloader
import content.DownloadableIssueService
import dispatchers.DefaultDispatcherProvider
import issues.Issue
import java.io.File
import android.view.View
import res.R
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ContentLoaderFragmentTest {

    private val graph = PresenterTestGraph()

    @After
    fun stopServer() = graph.server.stop()

    @Test
    fun fetchesTheIssuesPackageKeepsItAndReadsItsIndexFiles() {
        val fragment = graph.open(params("pub-harbour", "harbour-2026-01"))
        waitUntil { fragment.issueAdapter.currentFragment?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val loader = fragment.issueAdapter.currentFragment!!
        val bundle = loader.childFragmentManager.fragments.single().requireArguments().getParcelable<ContentBundle>("ARG_CONTENT_BUNDLE")!!

        // Pages.xml and its part pages-2.xml, in page order; toc.XML; text.css
        assertEquals(listOf("cover", "editorial", "harbour"), bundle.index.contents.map { it.id })
        val application = fragment.requireActivity().application
        val directory = File(application.filesDir, "issues/harbour-2026-01")
        assertEquals(File(directory, "cover.html").toURI().toString(), bundle.index.findContentByAlias("cover")!!.targetUrl)
        assertTrue(bundle.index.findContentByPageIndex(1)!!.isExcludeFromPaging)
        assertEquals("{\"layout\":\"wide\"}", bundle.index.findContentById("harbour")!!.customData)
        assertNull(bundle.index.findContentById("cover.html"))
        assertEquals(listOf("cover", "harbour"), bundle.toc)
        assertEquals("p { color: #222; }", bundle.textCss)
        assertTrue(File(directory, "cover.html").isFile)

        // kept on the device: read again without fetching it
        val again = ContentLoaderFragmentViewModel(PresenterMode.ISSUES, object : ContentDownloader {
            override suspend fun download(url: String, directory: File) = error("fetched again")
        }, graph.issueContentManager, ReadingProgressStore(application.getSharedPreferences("bookmarks", 0)), graph.trackingManager,
            object : DownloadableIssueService { override suspend fun getIssues(publicationId: String) = emptyList<Issue>()
                override suspend fun getPublicationId(issueId: String): String? = null },
            DefaultDispatcherProvider(), "harbour-2026-01", "pub-harbour", null)
        waitUntil { again.state.value != ContentLoaderFragmentViewModel.State.Loading }
        assertEquals(ContentLoaderFragmentViewModel.State.Loaded(bundle), again.state.value)

        // a package without pages.xml is no content
        assertThrows(IOException::class.java) { readContentBundle(File(directory, "none").apply { mkdirs() }) }
    }

    @Test
    fun showsAnErrorWhenThePackageCantBeFetched() {
        // the catalog holds no content package for this issue
        val fragment = graph.open(params("pub-alpine", null))
        waitUntil { fragment.issueAdapter.currentFragment?.view?.findViewById<View>(R.id.content_loader_error)?.visibility == View.VISIBLE }
        val loader = fragment.issueAdapter.currentFragment!!
        assertEquals(View.GONE, loader.requireView().findViewById<View>(R.id.content_loader_progress)!!.visibility)
        assertTrue(loader.childFragmentManager.fragments.isEmpty())
    }
}
