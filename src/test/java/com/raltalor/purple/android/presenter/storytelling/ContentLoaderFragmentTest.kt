/*
 * Opens issues through PresenterTestGraph's presenter and checks what the content loader does with
 * them. A purchased issue's package is fetched into filesDir/issues/<issue id>, read into a
 * ContentBundle and handed to an IssuePagerFragment. An issue with neither a purchase nor a
 * preview shows an error instead. The pager's arguments carry the publication's and the issue's
 * settings. pagerOf waits for the loader of the current issue to show its child, and the graph's
 * server is stopped after each test.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.content.Context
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
import dispatchers.DefaultDispatcherProvider
import androidx.viewpager.widget.ViewPager
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import org.junit.Assert.assertFalse
import java.io.File
import android.view.View
import com.raltalor.purple.android.R
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ContentLoaderFragmentTest {

    private val graph = PresenterTestGraph()

    @After
    fun stopServer() = graph.server.stop()

    private fun pagerOf(fragment: MultiIssueContentPresenterFragment): IssuePagerFragment {
        // Polls until the current loader has a child fragment; single() then fails if it has more
        // than one.
        waitUntil { fragment.issueAdapter.currentFragment?.childFragmentManager?.fragments?.isNotEmpty() == true }
        return fragment.issueAdapter.currentFragment!!.childFragmentManager.fragments.single() as IssuePagerFragment
    }

    @Test
    fun fetchesThePurchasedIssuesPackageKeepsItAndOpensItAtTheLinksPage() {
        val fragment = graph.open(params("pub-harbour", "harbour-2026-01", alias = "harbour"))
        val pager = pagerOf(fragment)
        val bundle = pager.requireArguments().getParcelable<ContentBundle>("ARG_CONTENT_BUNDLE")!!
        // Alias "harbour" is content index 2, but editorial at index 1 is excluded from paging, so
        // the pager shows harbour at item 1.
        waitUntil { pager.view?.findViewById<ViewPager>(R.id.pager_storytelling_pages)?.currentItem == 1 }
        assertFalse(pager.issue.issue.isPreview)
        // a slight drag of the issues keeps the shown issue at its page
        fragment.requireView().findViewById<ViewPager>(R.id.issue_pager).run { beginFakeDrag(); fakeDragBy(-5f); endFakeDrag() }
        assertEquals(1, pager.requireView().findViewById<ViewPager>(R.id.pager_storytelling_pages).currentItem)

        // Pages.xml and its part pages-2.xml, in page order; toc.XML; text.css
        assertEquals(listOf("cover", "editorial", "harbour"), bundle.index.contents.map { it.id })
        val application = fragment.requireActivity().application
        val directory = File(application.filesDir, "issues/harbour-2026-01")
        // Content URLs are file URIs inside the issue's directory.
        assertEquals(File(directory, "cover.html").toURI().toString(), bundle.index.findContentByAlias("cover")!!.targetUrl)
        assertTrue(bundle.index.findContentByPageIndex(1)!!.isExcludeFromPaging)
        assertEquals("{\"layout\":\"wide\"}", bundle.index.findContentById("harbour")!!.customData)
        // Ids carry no file extension, so looking up the file name finds nothing.
        assertNull(bundle.index.findContentById("cover.html"))
        // The TOC lists only cover and harbour.
        assertEquals(listOf("cover", "harbour"), bundle.toc)
        assertEquals("p { color: #222; }", bundle.textCss)
        assertTrue(File(directory, "cover.html").isFile)

        // kept on the device: read again without fetching it
        val again = ContentLoaderFragmentViewModel(PresenterMode.ISSUES, object : ContentDownloader {
            override suspend fun download(url: String, directory: File) = error("fetched again")
        }, graph.issueContentManager, ReadingProgressStore(application.getSharedPreferences("bookmarks", Context.MODE_PRIVATE)), graph.trackingManager,
            graph.downloadableIssueService, DefaultDispatcherProvider(), "harbour-2026-01", "pub-harbour", null)
        // Loading is over once the state leaves Loading; a failure would make the cast below
        // throw.
        waitUntil { again.state.value != ContentLoaderFragmentViewModel.State.Loading }
        assertEquals(bundle, (again.state.value as ContentLoaderFragmentViewModel.State.Loaded).contentBundle)

        // a package without pages.xml is no content
        assertThrows(IOException::class.java) { readContentBundle(File(directory, "none").apply { mkdirs() }) }
    }

    @Test
    fun thePagerTakesThePublicationsTocStyleAndTheIssuesSharingSwitches() {
        // The alpine publication's SMALL TOC style reaches the pager as its ordinal, next to the
        // sharing switches.
        val arguments = pagerOf(graph.open(params("pub-alpine", null))).requireArguments()
        assertEquals(TocStyle.SMALL.ordinal, arguments.getInt("ARG_TOC_STYLE"))
        assertFalse(arguments.getBoolean("ARG_TOC_PAGE_LABELS_ENABLED"))
        assertTrue(arguments.getBoolean("ARG_CONTENT_SHARE_ICON_DISABLED"))
    }

    @Test
    fun anIssueNeitherPurchasedNorWithAPreviewShowsAnErrorAndFetchesNothing() {
        // harbour-2026-02 is neither purchased nor has a preview, so loading ends with the error
        // view.
        val fragment = graph.open(params("pub-harbour", "harbour-2026-02"))
        waitUntil { fragment.issueAdapter.currentFragment?.view?.findViewById<View>(R.id.content_loader_error)?.visibility == View.VISIBLE }
        val loader = fragment.issueAdapter.currentFragment!!
        // The progress view is hidden, no pager child is added and no issue directory exists, so
        // nothing was fetched.
        assertEquals(View.GONE, loader.requireView().findViewById<View>(R.id.content_loader_progress)!!.visibility)
        assertTrue(loader.childFragmentManager.fragments.isEmpty())
        assertFalse(File(fragment.requireContext().filesDir, "issues/harbour-2026-02").exists())
    }
}
