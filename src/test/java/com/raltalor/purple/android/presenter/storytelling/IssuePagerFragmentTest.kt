/*
 * Tests IssuePagerFragment on a fixed four-page bundle. openPager opens the January harbour issue,
 * waits for its content loader and replaces the loader's own pager with one built here from this
 * bundle. That pager also gets an Issue made in the test and an optional initial page or saved
 * state. Page changes are driven by direct calls, by action URLs sent to the graph's action URL
 * manager, by options menu items and by storytelling actions, each followed by idling the main
 * looper. Tracking is read from the calls recorded on the graph's tracking manager mock. Those
 * calls accumulate over a test, so assertions use last, single or counts.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.viewpager.widget.ViewPager
import com.raltalor.purple.android.R
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.commons.bundle.ContentIndex
import com.raltalor.purple.android.kiosk.OpenContentParams.InitialIssueInfo.InitialPageInfo
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.android.actionurls.createActionUrl
import com.raltalor.purple.android.tracking.TrackingEvent
import com.raltalor.purple.android.ui.web.WebFragment
import com.raltalor.purple.android.ui.web.WebFragmentArgs
import com.raltalor.purple.storytellingengine.android.StorytellingState
import com.raltalor.purple.storytellingengine.android.widget.action.STCustomActionUrlAction
import com.raltalor.purple.storytellingengine.android.widget.action.STGoToPageAction
import com.raltalor.purple.storytellingengine.android.widget.action.STOpenFileAction
import com.raltalor.purple.storytellingengine.android.widget.action.STOpenUrlAction
import com.raltalor.purple.storytellingengine.android.widget.action.STOpenWebUrlAction
import issues.Issue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.mockito.ArgumentMatchers.argThat
import org.mockito.Mockito.mockingDetails
import org.mockito.Mockito.verify
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import trackingevents.ArticleClickEvent
import trackingevents.ArticleReadEvent
import trackingevents.ContentLinkEvent
import trackingevents.ContentOpenedEvent
import trackingevents.IssueEndReachedEvent
import trackingevents.IssueReadEvent
import trackingevents.IssueShareEvent
import trackingevents.TocOpenedEvent
import trackingviews.ContentOpenedView
import trackingviews.ContentPresentedView
import trackingviews.IssueOpenedView
import trackingviews.IssuePresentedView
import trackingviews.TocView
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

    /**
     * Each page's "en" title is its id with the first letter upper-cased, and its file is the id
     * plus ".html"; the other arguments set alias, index, exclusion, custom data and sharing data.
     */
    private fun page(id: String, index: Int, alias: String? = null, excluded: Boolean = false, customData: String? = null, sharing: String? = null) =
        Content(id, alias, mapOf("en" to id.replaceFirstChar { it.uppercase() }), index, "$id.html", null, false, excluded, customData, sharing)

    /** Cover, an editorial excluded from paging, two articles (one printable); the TOC lists three. */
    private val bundle = ContentBundle(
        ContentIndex(listOf(
            page("cover", 0, "cover"), page("editorial", 1, "editorial", excluded = true),
            page("harbour", 2, "harbour", customData = "{\"printFile\":\"harbour.pdf\",\"articlesInView\":{\"a1\":0.5}}", sharing = "https://example.org/harbour"), page("boats", 3)
        )),
        listOf("cover", "editorial", "harbour"), ""
    )

    /** The pager for the test's bundle, where the content loader of the opened issue shows it. */
    private fun openPager(initialPage: InitialPageInfo? = null, preview: Boolean = false, saved: Fragment.SavedState? = null): IssuePagerFragment {
        // The presenter is opened on the real January issue so that a content loader exists to
        // host the pager.
        val presenter = graph.open(params("pub-harbour", "harbour-2026-01"))
        waitUntil { presenter.issueAdapter.currentFragment?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val loader = presenter.issueAdapter.currentFragment!!
        val issue = Issue("harbour-2026-01", "January 2026", Issue.Publication("pub-harbour", "Harbour"), "", isPreview = preview)
        // The initial saved state has to be set before the fragment is added; commitNow then swaps
        // it into the loader's container synchronously.
        val pager = IssuePagerFragment.newInstance(issue, bundle, false, TocStyle.LARGE, true, false, false, initialPage).apply { setInitialSavedState(saved) }
        loader.childFragmentManager.beginTransaction().replace(R.id.content_loader_container, pager).commitNow()
        // Returns only once the pages view is visible.
        waitUntil { pager.view?.findViewById<View>(R.id.pager_storytelling_pages)?.visibility == View.VISIBLE }
        return pager
    }

    private val IssuePagerFragment.pages: ViewPager
        get() = requireView().findViewById(R.id.pager_storytelling_pages)

    /**
     * Excluded pages are shown in their own container over the pager; the value is null when none
     * is shown.
     */
    private val IssuePagerFragment.excludedPage: StorytellingFragment?
        get() = childFragmentManager.findFragmentById(R.id.excluded_page_container) as StorytellingFragment?

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles after handling, so the transactions and page changes the URL triggers have run before
     * any assertion.
     */
    private fun handle(url: String) = graph.actionUrlManager.handleActionUrlBlocking(createActionUrl(url)).also { idle() }

    /** The options menu as the activity would make and prepare it. */
    private fun IssuePagerFragment.menu(): Menu {
        // The PopupMenu only supplies an empty Menu. Creating and then preparing follows the
        // activity's order, and preparing sets visibility and titles for the current page.
        val menu = PopupMenu(requireContext(), requireView()).menu
        onCreateOptionsMenu(menu, MenuInflater(requireContext()))
        onPrepareOptionsMenu(menu)
        idle()
        return menu
    }

    /**
     * Takes the first argument of every call recorded on the mock and keeps those of type T.
     */
    private inline fun <reified T> tracked() = mockingDetails(graph.trackingManager).invocations.map { it.arguments[0] }.filterIsInstance<T>()

    private fun TrackingEvent.page() = parameters["PAGE_ID"]

    @Test
    fun opensAtTheFirstPageTheInitialPageOrTheSavedOne() {
        val pager = openPager()
        // With editorial excluded from paging, three items remain: cover at 0, harbour at 1 and
        // boats at 2. Content index 3 therefore lands on item 2 and index 2 on item 1.
        assertEquals(3, pager.pages.adapter!!.count)
        assertEquals(0, pager.pages.currentItem)
        // An initial content index of 2 (harbour) gives item 1, and the initial page naming
        // editorial shows it in the excluded container.
        assertEquals(1, openPager(InitialPageInfo(null, null, 2, null)).pages.currentItem)
        assertEquals("editorial", openPager(InitialPageInfo(null, "editorial", null, null)).excludedPage?.content?.id)

        // made anew from its saved state, it shows the page it was on
        val reading = openPager().apply { onJumpToPageIndex(3) }
        idle()
        assertEquals(2, openPager(saved = reading.parentFragmentManager.saveFragmentInstanceState(reading)).pages.currentItem)

        // A reading position stored under "publication/issue" restores content index 3, which is
        // item 2.
        graph.readingProgressStore.saveState("pub-harbour/harbour-2026-01", StorytellingState().apply { putLong("STATE_CURRENT_PAGE", 3) }.toByteArray())
        assertEquals(2, openPager().pages.currentItem)
        // an initial page wins over the saved state
        assertEquals(0, openPager(InitialPageInfo("cover", null, null, null)).pages.currentItem)
    }

    @Test
    fun jumpsByIndexAliasIdAndJumpUrlsShowingExcludedPagesOverThePager() {
        val pager = openPager()
        pager.onJumpToPageIndex(3)
        idle()
        assertEquals(2, pager.pages.currentItem)
        // The alias URL finds harbour at item 1, and the next URL finds cover by its id.
        assertTrue(handle("purple://app/content/alias/harbour/open"))
        assertEquals(1, pager.pages.currentItem)
        assertTrue(handle("purple://app/content/cover/open"))
        assertEquals(0, pager.pages.currentItem)

        // Content index 1 is editorial, so it opens over the pager. The pager drops to STARTED
        // while covered and returns to RESUMED once the back stack pops the excluded page.
        assertTrue(handle("purple://app/content/index/1/open"))
        assertEquals("editorial", pager.excludedPage?.content?.id)
        assertEquals(Lifecycle.State.STARTED, pager.lifecycle.currentState)
        pager.childFragmentManager.popBackStackImmediate()
        idle()
        assertNull(pager.excludedPage)
        assertEquals(Lifecycle.State.RESUMED, pager.lifecycle.currentState)

        // For this issue's kiosk URL, page index 3 gives item 2 as before. An unknown alias is not
        // handled, and a URL without a page opens the issue at its first item.
        assertTrue(handle("purple://kiosk/issue/harbour-2026-01/page/index/3/open#title"))
        assertEquals(2, pager.pages.currentItem)
        assertTrue(handle("purple://kiosk/issue/alias/nope/open").not())
        assertTrue(handle("purple://kiosk/issue/harbour-2026-01/open#title"))
        assertEquals(0, pager.pages.currentItem)
        // another issue's URL is left to other handlers
        assertFalse(handle("purple://kiosk/issue/harbour-2026-02/page/index/3/open"))
        assertEquals(0, pager.pages.currentItem)
    }

    @Test
    fun tocItemFollowsTheTocConfigAndPresenterModeAndShowTocOpensThePopup() {
        val pager = openPager()
        assertTrue(pager.menu().findItem(R.id.menu_toc).isVisible)
        // The URL is handled, and both the TOC event and the TOC view are tracked once.
        assertTrue(handle("purple://app/toc/show"))
        assertEquals(1, tracked<TocOpenedEvent>().size)
        assertEquals(1, tracked<TocView>().size)

        // Set before openPager, so the new pager sees articles mode and hides its TOC item.
        graph.presenterMode = PresenterMode.ARTICLES
        assertFalse(openPager().menu().findItem(R.id.menu_toc).isVisible)
    }

    @Test
    fun bookmarksTheCurrentPageAndRemovesItAgain() {
        val pager = openPager()
        // its view made anew while the pager stays, as when it is shown again
        pager.parentFragmentManager.beginTransaction().detach(pager).commitNow()
        pager.parentFragmentManager.beginTransaction().attach(pager).commitNow()
        idle()
        // The menu made after reattaching still offers the bookmark.
        val menu = pager.menu()
        val item = menu.findItem(R.id.menu_bookmark)
        assertTrue(item.isVisible)
        // The first selection adds the bookmark, shows one toast and switches the title to the
        // remove string; the second removes it and switches back.
        pager.onOptionsItemSelected(item)
        idle()
        assertEquals("Bookmark added", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message).text)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(pager.getString(R.string.bookmark_remove), pager.menu().findItem(R.id.menu_bookmark).title)

        pager.onOptionsItemSelected(pager.menu().findItem(R.id.menu_bookmark))
        idle()
        assertEquals("Bookmark removed", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message).text)
        assertEquals(pager.getString(R.string.bookmark_add), pager.menu().findItem(R.id.menu_bookmark).title)
    }

    @Test
    fun sharesTheIssueOrThePageAndHidesSharingForPreviews() {
        val pager = openPager()
        val activity = shadowOf(pager.requireActivity())
        pager.onOptionsItemSelected(pager.menu().findItem(R.id.menu_share).also { assertTrue(it.isVisible) })
        // the cover has no sharing data: the issue is shared
        val issueShare = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share goes through a chooser whose EXTRA_INTENT holds the text, here the issue's
        // share URL built from its id.
        assertEquals("https://share.purple.app/issue/harbour-2026-01", issueShare.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("harbour-2026-01", tracked<IssueShareEvent>().single().parameters["ISSUE_ID"])

        // Content index 2 is harbour, whose sharing data replaces the issue URL.
        pager.onJumpToPageIndex(2)
        idle()
        pager.onOptionsItemSelected(pager.menu().findItem(R.id.menu_share))
        val pageShare = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://example.org/harbour", pageShare.getStringExtra(Intent.EXTRA_TEXT))

        // A preview issue hides the share item.
        assertFalse(openPager(preview = true).menu().findItem(R.id.menu_share).isVisible)
    }

    @Test
    fun printItemShowsOnlyForPagesWithAPrintFile() {
        val pager = openPager()
        // The cover has no print file, harbour's custom data names one, and boats has no custom
        // data.
        assertFalse(pager.menu().findItem(R.id.menu_print).isVisible)
        pager.onJumpToPageIndex(2)
        idle()
        assertTrue(pager.menu().findItem(R.id.menu_print).isVisible)
        pager.onJumpToPageIndex(3)
        idle()
        assertFalse(pager.menu().findItem(R.id.menu_print).isVisible)
    }

    @Test
    fun storytellingActionsGoToPagesOpenUrlsFilesAndActionUrls() {
        val pager = openPager()
        val activity = shadowOf(pager.requireActivity())
        // Going to "boats" by id gives item 2.
        pager.onStorytellingAction(STGoToPageAction("boats"))
        idle()
        assertEquals(2, pager.pages.currentItem)

        pager.onStorytellingAction(STOpenUrlAction("https://example.org/a", false, true, false))
        // The URL is navigated to through the global web fragment action with its url argument,
        // and it is tracked as a content link.
        verify(graph.navController).navigate(argThat<NavDirections> { it.actionId == R.id.action_global_web_fragment && it.arguments.getString("url") == "https://example.org/a" })
        assertEquals("https://example.org/a", tracked<ContentLinkEvent>().single().parameters["URL"])

        pager.onStorytellingAction(STOpenWebUrlAction("https://example.org/b", STOpenWebUrlAction.Target.EXTERNAL, STOpenWebUrlAction.Mode.DEFAULT, true, true, true, true))
        // An external web URL starts an activity with that URI as its data.
        assertEquals(Uri.parse("https://example.org/b"), activity.nextStartedActivity.data)

        pager.onStorytellingAction(STOpenFileAction("/docs/a.pdf", STOpenFileAction.Target.EXTERNAL, STOpenFileAction.Mode.DEFAULT, true, true, true, true))
        val file = activity.nextStartedActivity
        // An external file becomes a content URI under the package's "issuefiles" authority, with
        // a publication/issue/file path and read permission granted.
        assertEquals("content://${pager.requireContext().packageName}.issuefiles/pub-harbour/harbour-2026-01/docs/a.pdf", file.data.toString())
        assertTrue(file.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // An internal modal file opens a WebFragment in the presenter's container with a
        // purple-content URL. The leading slash is not needed, and popping the fragment puts the
        // pager back on top.
        pager.onStorytellingAction(STOpenFileAction("docs/b.html", STOpenFileAction.Target.INTERNAL, STOpenFileAction.Mode.MODAL, true, true, true, true))
        idle()
        val presenter = pager.parentFragment!!.parentFragment!!
        val web = presenter.childFragmentManager.findFragmentById(R.id.fragment_container) as WebFragment
        assertEquals("purple-content://pub-harbour/harbour-2026-01/docs/b.html", WebFragmentArgs.fromBundle(web.requireArguments()).url)
        presenter.childFragmentManager.popBackStackImmediate()

        // A custom action is handled as an action URL, here opening content index 0.
        pager.onStorytellingAction(STCustomActionUrlAction("purple://app/content/index/0/open"))
        idle()
        assertEquals(0, pager.pages.currentItem)
    }

    @Test
    fun tracksThePagesShownOpenedAndTheIssueRead() {
        // Opening at harbour tracks the issue as presented with CONTENT_ID "publication/issue" and
        // harbour as presented. It also tracks article a1 from harbour's articlesInView data as
        // read, and kiosk as the trigger.
        val pager = openPager(InitialPageInfo(null, "harbour", null, null))
        assertEquals("pub-harbour/harbour-2026-01", tracked<IssuePresentedView>().last().parameters["CONTENT_ID"])
        assertEquals("harbour", tracked<ContentPresentedView>().last().page())
        assertEquals("a1", tracked<ArticleReadEvent>().last().parameters["ARTICLE"])
        assertEquals("kiosk", tracked<IssueOpenedView>().last().parameters["TRIGGER"])

        // Opening boats records a click, an opened event and an opened view, each with boats as
        // the page.
        pager.trackContentOpened(bundle.index.findContentById("boats")!!)
        assertEquals("boats", tracked<ArticleClickEvent>().single().page())
        assertEquals("boats", tracked<ContentOpenedEvent>().last().page())
        assertEquals("boats", tracked<ContentOpenedView>().single().page())

        // Reaching the end gives one end-reached event and one issue-read event carrying the issue
        // id.
        pager.onEndOfIssueReached()
        assertEquals(1, tracked<IssueEndReachedEvent>().size)
        assertEquals("harbour-2026-01", tracked<IssueReadEvent>().single().parameters["ISSUE_ID"])
    }
}
