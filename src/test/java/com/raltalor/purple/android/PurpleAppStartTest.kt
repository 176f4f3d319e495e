package com.raltalor.purple.android

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkManagerImpl
import android.graphics.Canvas
import android.os.Looper
import android.content.res.Resources
import catalogserver.CatalogServer
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FacebookInitProvider
import com.raltalor.purple.android.tracking.logsOf
import com.raltalor.purple.android.actionurls.createActionUrl
import java.io.InputStream
import org.json.JSONObject
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ConfigurationManager
import onboarding.OnboardingJavascriptInterface
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragment
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragment
import com.raltalor.purple.android.presenter.storytelling.StorytellingFragment
import com.raltalor.purple.android.presenter.storytelling.waitUntil
import com.raltalor.purple.android.ui.web.PurpleWebView
import content.issueIdOf
import kotlinx.coroutines.runBlocking
import endpoints.EndpointConfig
import environment.EnvironmentInfoImpl
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.PreferencesStore

/**
 * The app's start, as Android starts it (the README's start command): the application builds the
 * DI graph, MainActivity shows its first screen. Prints what shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PurpleAppStartTest.StartedApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurpleAppStartTest {

    /**
     * The app whose catalog endpoint setting points at the catalog server replacement on this machine, with Facebook
     * switched on: a copy of the tracking configuration enables it for `content_opened`, and its two settings hold fake
     * values where the SDK reads them (the manifest's meta-data).
     */
    class StartedApplication : PurpleApplication() {
        /**
         * This is lazy because assets and the base resources need the attached base context, which
         * does not exist yet when the application is constructed.
         */
        private val facebookOn by lazy {
            object : Resources(assets, super.getResources().displayMetrics, super.getResources().configuration) {
                /**
                 * Only tracking_config is rewritten, with FACEBOOK added under "facebook"; every
                 * other raw resource passes through unchanged.
                 */
                override fun openRawResource(id: Int): InputStream = if (id != R.raw.tracking_config) super.openRawResource(id)
                    else JSONObject(super.openRawResource(id).reader().readText()).put("facebook", JSONObject(FACEBOOK)).toString().byteInputStream()
            }
        }

        override fun getResources(): Resources = facebookOn

        override fun onCreate() {
            // This is set before super.onCreate so the DI graph's first catalog sync reaches the
            // local server.
            EndpointConfig(this, ConfigurationManager(AppConfig(this, PreferencesStore(this), EnvironmentInfoImpl())))
                .catalogUrl = server.url
            // Android names the app's process after its package; Robolectric leaves that unset once the manifest has
            // meta-data, and WorkManager then takes the app for a secondary process and runs no work.
            applicationInfo.processName = packageName
            // Edits to this internal package info change the meta-data that packageManager
            // reports.
            val metaData = shadowOf(packageManager).getInternalMutablePackageInfo(packageName).applicationInfo.metaData
            val settings = listOf(FacebookSdk.APPLICATION_ID_PROPERTY, FacebookSdk.CLIENT_TOKEN_PROPERTY)
            // "0" is not empty, which is all the check below needs.
            settings.forEach { metaData.putString(it, "0") }
            // Android creates the manifest's providers before onCreate: Facebook's, once its settings are filled,
            // without its background work (network) and timed flushes.
            if (settings.none { metaData.getString(it).isNullOrEmpty() }) {
                // This executor drops every task it gets, so the SDK's background jobs never run.
                FacebookSdk.setExecutor { }
                // Events are sent only on an explicit flush, never on a timer.
                AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
                Robolectric.setupContentProvider(FacebookInitProvider::class.java, "$packageName.FacebookInitProvider")
            }
            // This runs last so that the DI graph sees the endpoint and the initialised SDK.
            super.onCreate()
        }
    }

    @Test
    fun startsOnTheOnboardingGoesHomeOnceItClosesAndOpensKioskIssueLinks() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Idling lets the first navigation and the web view's load finish before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<PurpleWebView>(R.id.webView)
        println("First screen: ${activity.screen()}, showing ${shadowOf(webView).lastLoadedUrl}")
        // A fresh install starts on the onboarding.
        assertEquals(R.id.onboarding, activity.navController.currentDestination?.id)
        screenshot(activity.window.decorView.rootView)

        (shadowOf(webView).getJavascriptInterface("_onboarding") as OnboardingJavascriptInterface).closeOnboarding(false)
        // Idling runs the navigation to home that the close triggered.
        shadowOf(Looper.getMainLooper()).idle()
        println("After the onboarding closed: ${activity.screen()}")
        assertEquals(R.id.home, activity.navController.currentDestination?.id)

        val app = activity.application as PurpleApplication
        // This waits until the catalog sync knows the issue, so the link below opens a known
        // issue.
        waitUntil { runBlocking { app.appComponent.downloadableIssueService().getPublicationId("harbour-2026-01") } != null }
        // Debug APP_EVENTS logging makes the SDK log each event, which the last assertion reads.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        // newIntent delivers the link to the running activity, as a second launch would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("purple://kiosk/issue/harbour-2026-01/page/index/2/open")))
        // Polls until the pages pager is visible, which means the content has loaded.
        waitUntil { activity.issuePager()?.view?.findViewById<View>(R.id.pager_storytelling_pages)?.visibility == View.VISIBLE }
        val pager = activity.issuePager()!!
        println("After the kiosk issue link: ${activity.screen()}, issue ${pager.issue.issue.id}, content ${pager.issuePagerConfiguration.contentId}")
        // Nothing is purchased on a new device: the issue's preview opens, at the link's page (index 2, its second page)
        assertEquals("pub-harbour/harbour-2026-01-preview", pager.issuePagerConfiguration.contentId)
        // The link's index counts from 1 and the pager's item from 0: index 2 gives item 1.
        assertEquals(1, pager.requireView().findViewById<ViewPager>(R.id.pager_storytelling_pages).currentItem)
        // single() throws unless exactly one page is resumed.
        val page = pager.childFragmentManager.fragments.filterIsInstance<StorytellingFragment>().single { it.isResumed }
        assertEquals(activity.getString(R.string.preview_banner_text), page.requireView().findViewById<TextView>(R.id.preview_banner_text).text)
        // The preview's pager answers as the selected issue's: links to its pages open them
        assertTrue(runBlocking { pager.handleActionUrl(createActionUrl("purple://app/content/cover/open")) })
        // The link's content_opened names no page: {PAGE_ID} stays empty.
        assertTrue(logsOf("FacebookSDK.AppEvents").any { "\"_eventName\":\"Opened\"" in it })
    }

    /** The issue pager of the presenter's selected issue. */
    private fun MainActivity.issuePager(): IssuePagerFragment? {
        // The presenter is the nav host's primary navigation fragment; on any other screen the
        // result is null.
        val presenter = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
            as? MultiIssueContentPresenterFragment ?: return null
        // getOrNull gives null, not an exception, when no index is selected or the index is out of
        // range.
        val selected = presenter.getIssues().getOrNull(presenter.getSelectedIndex()) ?: return null
        // There is one loader per issue, matched by the issue id; the pager must be its only
        // child.
        return presenter.childFragmentManager.fragments.filterIsInstance<ContentLoaderFragment>()
            .find { issueIdOf(it.issueReference) == selected.id }?.childFragmentManager?.fragments?.singleOrNull() as? IssuePagerFragment
    }

    /**
     * Gives the id's entry name, for example "onboarding" for R.id.onboarding.
     */
    private fun MainActivity.screen() = resources.getResourceEntryName(navController.currentDestination!!.id)

    private fun screenshot(view: android.view.View) {
        // createBitmap throws on a width or height of zero, so the view must be laid out first.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if "target" does
        // not exist.
        val file = File("target/start.png")
        // PNG is lossless, so the quality value 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        /**
         * There is one server per class, because StartedApplication reads it in onCreate before
         * any test instance exists.
         */
        val server: CatalogServer = CatalogServer.start()

        const val FACEBOOK = """{"enabled": true, "actions": {"content_opened": {"settings": {"action": "Opened {PAGE_ID}"}}}}"""

        /** Stops the server; the next test's app start sets WorkManager up again. */
        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            WorkManagerImpl.setDelegate(null)
        }
    }
}
