/*
 * Robolectric tests for StorytellingFragment. A minimal subclass, Page, is shown as a child of a
 * Host fragment that records every callback it receives as a string in events. Each test builds
 * ConfigArguments, passes them as the page's bundle and commits the page into the host's
 * container. It then checks the views, the WebView's loaded URL, the JavaScript metadata interface
 * or the order of host events.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.ui.web.metadata.MetadataJavascriptInterface
import com.raltalor.purple.storytellingengine.android.EngineConfig
import com.raltalor.purple.storytellingengine.android.StorytellingEngine
import com.raltalor.purple.storytellingengine.android.widget.StorytellingWidgetController
import com.raltalor.purple.storytellingengine.android.widget.action.WidgetAction
import host.StorytellingHost
import host.StorytellingViewListener
import metadata.MetadataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.raltalor.purple.android.R
import widgets.PageWidget

@RunWith(RobolectricTestRunner::class)
class StorytellingFragmentTest {

    /**
     * Supplies a file base URL that entry files are resolved against, plus a metadata provider
     * whose listener calls do nothing.
     */
    class Page : StorytellingFragment() {
        override fun createBaseEngineConfig() = EngineConfig(baseUrl = "file:///issue/")
        override fun createMetadataProvider() = object : MetadataProvider {
            override fun addListener(listener: MetadataProvider.Listener) {}
            override fun removeListener(listener: MetadataProvider.Listener) {}
        }
    }

    /**
     * Records each host and view-listener callback in arrival order, so tests can assert both
     * which callbacks came and their sequence.
     */
    class Host : Fragment(), StorytellingHost, StorytellingViewListener {
        val events = mutableListOf<String>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = CONTAINER }
        override fun onPreviewBannerAction(isPurchasedContent: Boolean) { events += "action purchased=$isPurchasedContent" }
        override fun onStorytellingAction(action: WidgetAction) { events += "widget action" }
        override fun onStorytellingLoaded() { events += "loaded" }
        override fun onStorytellingReady() { events += "ready" }
        override fun onStorytellingError() { events += "error" }
        override fun onStorytellingViewAttached(fragment: StorytellingFragment) { events += "attached" }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    /**
     * Committed immediately, so the host's view and child manager exist before any show.
     */
    private val host = Host().also { activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

    /**
     * Page index 3 and an entry URL with a query. Only the file name, cover.html, ends up joined
     * to the base URL and reported as the filename.
     */
    private fun content(preview: Boolean = false) = Content(
        "p7", "cover", mapOf("en" to "Cover"), 3, "https://cdn.test/issue/pages/cover.html?v=2",
        null, preview, false, null
    )

    /**
     * Each call adds a new Page to the same container, so one test can show several pages side by
     * side.
     */
    private fun show(arguments: StorytellingFragment.ConfigArguments) = Page().also {
        it.arguments = arguments.toBundle()
        host.childFragmentManager.beginTransaction().add(CONTAINER, it).commitNow()
    }

    @Test
    fun showsTheEntryFileInTheContainerOnTheBackgroundColourAndTellsTheHost() {
        val arguments = StorytellingFragment.ConfigArguments().setContent(content())
        arguments.backgroundColor = Color.BLUE
        arguments.setContentMetadata(Bundle().apply { putString("page_id", "from-bundle") })
        val page = show(arguments)

        // The WebView is the container's first child. Its URL is the base URL plus the entry file
        // name with the query dropped.
        val webView = page.requireView().findViewById<ViewGroup>(R.id.storytelling_container).getChildAt(0) as WebView
        assertEquals("file:///issue/cover.html", shadowOf(webView).lastLoadedUrl)
        val background = page.requireView().findViewById<View>(R.id.storytelling_background).background
        assertEquals(Color.BLUE, (background as ColorDrawable).color)
        // The host hears attached, then loaded, then ready.
        assertEquals(listOf("attached", "loaded", "ready"), host.events)

        val metadata = shadowOf(webView).getJavascriptInterface("_metadata") as MetadataJavascriptInterface
        // The title comes from the en entry, the index is the number as a string, and page_id
        // comes from the metadata bundle.
        assertEquals("Cover", metadata.getMetadata("page_title"))
        assertEquals("3", metadata.getMetadata("page_index"))
        assertEquals("cover.html", metadata.getMetadata("page_filename"))
        assertEquals("from-bundle", metadata.getMetadata("page_id"))
    }

    @Test
    fun previewBannerClosesShowsAgainOnResumeAndHandsItsActionToTheHost() {
        val notPurchased = StorytellingFragment.ConfigArguments().setContent(content(preview = true))
        // Both the content's preview flag and this argument flag are set. The flagless case below
        // shows the argument flag decides whether a banner appears.
        notPurchased.isPreviewContent = true
        val view = show(notPurchased).requireView()
        val hostActivity = activity.get()
        assertEquals(hostActivity.getString(R.string.preview_banner_text), view.findViewById<TextView>(R.id.preview_banner_text).text)
        val banner = view.findViewById<View>(R.id.preview_banner_text).parent as View

        // Closing hides the banner's parent. A pause and resume makes it visible again.
        view.findViewById<View>(R.id.preview_banner_close).performClick()
        assertEquals(View.GONE, banner.visibility)
        activity.pause().resume()
        assertEquals(View.VISIBLE, banner.visibility)
        view.findViewById<View>(R.id.preview_banner_action).performClick()
        // isPurchasedContent was never set, so the host receives false.
        assertEquals("action purchased=false", host.events.last())

        val purchased = StorytellingFragment.ConfigArguments().setContent(content(preview = true))
        purchased.isPreviewContent = true
        purchased.isPurchasedContent = true
        val purchasedView = show(purchased).requireView()
        assertEquals(hostActivity.getString(R.string.preview_banner_text_purchased), purchasedView.findViewById<TextView>(R.id.preview_banner_text).text)

        // A preview content shown without the arguments' preview flag gets no banner.
        val flagless = show(StorytellingFragment.ConfigArguments().setContent(content(preview = true))).requireView()
        // The lookup searches only this page's view, so null means this page has no banner text
        // view.
        assertEquals(null, flagless.findViewById<View>(R.id.preview_banner_text))
    }

    @Test
    fun onReadyAppliesTheZoomPageBackgroundColourAndTellsTheHost() {
        val arguments = StorytellingFragment.ConfigArguments().setContent(content())
        arguments.backgroundColor = Color.BLUE
        val page = show(arguments)
        val background = page.requireView().findViewById<View>(R.id.storytelling_background)
        // Calls onReady directly with an engine whose page widget carries the given zoom colour
        // string.
        fun ready(zoomColour: String?) = page.onReady(StorytellingEngine(EngineConfig()).apply {
            widgetController = StorytellingWidgetController(PageWidget(PageWidget.ZoomPage(zoomColour)))
        })

        // An unparsable colour leaves the arguments' blue background in place.
        ready("not a colour")
        assertEquals(Color.BLUE, (background.background as ColorDrawable).color)
        ready("#FF0000")
        assertEquals(Color.RED, (background.background as ColorDrawable).color)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.storytelling_loading).visibility)
        // One ready comes from showing the page, and each of the two direct onReady calls adds one
        // more.
        assertEquals(listOf("attached", "loaded", "ready", "ready", "ready"), host.events)
    }

    @Test
    fun onlyForwardedWidgetActionsReachTheHost() {
        val page = show(StorytellingFragment.ConfigArguments().setContent(content()))
        // Clears the events from showing the page, so only the actions below are counted.
        host.events.clear()

        page.onAction(WidgetAction(isForwardedToParent = false))
        page.onAction(WidgetAction(isForwardedToParent = true))
        // Only the forwarded action reaches the host.
        assertEquals(listOf("widget action"), host.events)
    }

    @Test
    fun configArgumentsRoundTripThroughABundle() {
        val arguments = StorytellingFragment.ConfigArguments().setContent(content(preview = true))
        arguments.backgroundColor = Color.GREEN
        arguments.isPreviewContent = true
        arguments.isPurchasedContent = true
        arguments.setContentMetadata(Bundle().apply { putString("section", "sports") })

        // Writing to and reading from a Parcel forces every value through serialization, so a
        // field that does not survive would break the equality below.
        val parcel = Parcel.obtain()
        arguments.toBundle().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The test's class loader is passed so the bundle's Parcelable content can be read back.
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        assertEquals(arguments, StorytellingFragment.ConfigArguments(bundle))
        // Equality compares metadata contents, and the bundle-built copy does not share the
        // original's metadata, so changing it makes the two unequal.
        arguments.contentMetadata.putString("section", "culture")
        assertNotEquals(arguments, StorytellingFragment.ConfigArguments(bundle))
    }

    companion object {
        /**
         * generateViewId gives an id that does not clash with the app's resource ids.
         */
        private val CONTAINER = View.generateViewId()
    }
}
