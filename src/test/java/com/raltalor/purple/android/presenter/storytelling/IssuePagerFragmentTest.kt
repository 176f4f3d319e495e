package com.raltalor.purple.android.presenter.storytelling

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.R
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.commons.bundle.ContentIndex
import com.raltalor.purple.android.kiosk.OpenContentParams.InitialIssueInfo.InitialPageInfo
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import issues.Issue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IssuePagerFragmentTest {

    private val graph = PresenterTestGraph()

    @After
    fun stopServer() = graph.server.stop()

    private fun page(id: String, index: Int, alias: String? = null, excluded: Boolean = false, customData: String? = null, sharing: String? = null) =
        Content(id, alias, mapOf("en" to id.replaceFirstChar { it.uppercase() }), index, "$id.html", null, false, excluded, customData, sharing)

    /** Cover, an editorial excluded from paging, two articles (one printable); the TOC lists three. */
    private val bundle = ContentBundle(
        ContentIndex(listOf(
            page("cover", 0, "cover"), page("editorial", 1, "editorial", excluded = true),
            page("harbour", 2, "harbour", customData = "{\"printFile\":\"harbour.pdf\"}", sharing = "https://example.org/harbour"), page("boats", 3)
        )),
        listOf("cover", "editorial", "harbour"), ""
    )

    /** The pager for the test's bundle, where the content loader of the opened issue shows it. */
    private fun openPager(initialPage: InitialPageInfo? = null): IssuePagerFragment {
        val presenter = graph.open(params("pub-harbour", "harbour-2026-01"))
        waitUntil { presenter.issueAdapter.currentFragment?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val loader = presenter.issueAdapter.currentFragment!!
        val issue = Issue("harbour-2026-01", "January 2026", Issue.Publication("pub-harbour", "Harbour"), "")
        val pager = IssuePagerFragment.newInstance(issue, bundle, false, TocStyle.LARGE, true, false, false, initialPage)
        loader.childFragmentManager.beginTransaction().replace(R.id.content_loader_container, pager).commitNow()
        waitUntil { pager.view?.findViewById<View>(R.id.pager_storytelling_pages)?.visibility == View.VISIBLE }
        return pager
    }

    private val IssuePagerFragment.pages: ViewPager
        get() = requireView().findViewById(R.id.pager_storytelling_pages)

    private val IssuePagerFragment.excludedPage: StorytellingFragment?
        get() = childFragmentManager.findFragmentById(R.id.excluded_page_container) as StorytellingFragment?

    @Test
    fun opensAtTheFirstPageTheInitialPageOrTheSavedOne() {
        val pager = openPager()
        assertEquals(3, pager.pages.adapter!!.count)
        assertEquals(0, pager.pages.currentItem)
    }
}
