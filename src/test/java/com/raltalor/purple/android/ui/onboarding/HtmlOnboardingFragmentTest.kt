/*
 * Runs HtmlOnboardingFragment inside a plain FragmentActivity under Robolectric, with its fields
 * wired by hand and a TestNavHostController on the app's nav graph. It closes the onboarding
 * through the page's `_onboarding` JavaScript interface. Outcomes are read from four places: the
 * nav back stack, the MainActivityViewModel flags, the recording home handler, and fresh
 * OnboardingManagers over the shared "app" preferences. show has to run before close or
 * mainViewModel because it sets the lateinit activity. close idles the main looper so that posted
 * navigation and URL handling finish before the assertions.
 */
package com.raltalor.purple.android.ui.onboarding

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.testing.TestNavHostController
import app.storytelling.GenericViewModelFactory
import com.raltalor.purple.android.MainActivityViewModel
import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.actionurls.ActionUrlHandler
import com.raltalor.purple.android.actionurls.RecordingHandler
import com.raltalor.purple.android.actionurls.createActionUrlManager
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.config.DynamicConfigProvider
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.entitlement.LoginMode
import com.raltalor.purple.android.ui.web.PurpleWebView
import com.raltalor.purple.android.ui.web.PurpleWebViewContext
import environment.EnvironmentInfoImpl
import com.raltalor.purple.android.R
import metadata.MetadataManager
import onboarding.OnboardingFragmentArgs
import onboarding.OnboardingJavascriptInterface
import onboarding.OnboardingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesStore
import properties.AppProperties
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred

@RunWith(RobolectricTestRunner::class)
class HtmlOnboardingFragmentTest {

    private val application = RuntimeEnvironment.getApplication()
    private val configurationManager =
        ConfigurationManager(AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl()))
    private val actionUrlManager = createActionUrlManager()
    /**
     * Registered on the shared manager, so any home action URL the fragment hands it lands in
     * received.
     */
    private val home = RecordingHandler("purple://app/home/open").also(actionUrlManager::addActionUrlHandler)
    /**
     * The app's graph is set so that R.id.home, R.id.onboarding and R.id.login resolve as real
     * destinations.
     */
    private val navController = TestNavHostController(application).apply { setGraph(R.xml.nav_graph) }
    /**
     * The EntitlementManager below reads this on every call, so a test only has to set it before
     * the onboarding closes.
     */
    private var loginRequired = false
    private lateinit var activity: FragmentActivity

    /** The onboarding manager of a start, over the app's stored properties. */
    private fun onboardingManager() = OnboardingManager(
        configurationManager, object : DynamicConfigProvider { override fun getValue(key: String) = null },
        AppProperties(application.resources, application.getSharedPreferences("app", Context.MODE_PRIVATE))
    )

    /** Shows the onboarding in a plain activity, its fields set as the DI graph sets them. */
    private fun show(manual: Boolean): PurpleWebView {
        // A manual run pushes the onboarding on top of home, giving the close something to go back
        // to. An app-start run leaves the controller as setGraph left it.
        if (manual) {
            navController.setCurrentDestination(R.id.home)
            navController.navigate(R.id.onboarding, OnboardingFragmentArgs(true).toBundle())
        }
        // Inside apply, the bare onboardingManager in the Provider is the fragment's field
        // assigned just above, so the view model shares that manager.
        val fragment = HtmlOnboardingFragment().apply {
            arguments = OnboardingFragmentArgs(manual).toBundle()
            // The receiver is qualified because the fragment has its own actionUrlManager field,
            // which would otherwise shadow the test's.
            purpleWebViewContext = PurpleWebViewContext(this@HtmlOnboardingFragmentTest.actionUrlManager)
            onboardingManager = onboardingManager()
            entitlementManager = object : EntitlementManager {
                override fun isLoginRequired() = loginRequired
            }
            viewModelFactory = GenericViewModelFactory(Provider {
                HtmlOnboardingFragmentViewModel(configurationManager, onboardingManager)
            })
            actionUrlManager = this@HtmlOnboardingFragmentTest.actionUrlManager
            metadataManager = MetadataManager()
        }
        // setup() takes the activity to resumed, so commitNow can attach the fragment and create
        // its view at once.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The controller is attached to the fragment's view after the commit, because the view
        // only exists once commitNow has run.
        Navigation.setViewNavController(fragment.requireView(), navController)
        // The fragment's root view is expected to be the PurpleWebView itself; the cast fails
        // otherwise.
        return fragment.requireView() as PurpleWebView
    }

    /** Closes the onboarding as its page does, through the `_onboarding` interface. */
    private fun PurpleWebView.close(showAgain: Boolean) {
        (shadowOf(this).getJavascriptInterface("_onboarding") as OnboardingJavascriptInterface)
            .closeOnboarding(showAgain)
        // closeOnboarding's effects are posted to the main looper, so idling it runs them before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Asks the activity's ViewModelStore, so repeated calls return the same instance whose flags
     * the tests read.
     */
    private fun mainViewModel() = ViewModelProvider(activity).get(MainActivityViewModel::class.java)

    @Test
    fun showsTheOnboardingPageShippedWithTheApp() {
        val webView = show(manual = false)

        assertEquals("file:///android_res/raw/onboarding.html", shadowOf(webView).lastLoadedUrl)
        val page = application.resources.openRawResource(R.raw.onboarding).bufferedReader().readText()
        assertTrue(page.contains("_onboarding.closeOnboarding(false)"))
    }

    /**
     * Closes twice on one page. A fresh OnboardingManager is built for each check so the answer
     * comes from what was stored, not from the fragment's instance.
     */
    @Test
    fun closingWithShowAgainFalseDisablesTheOnboardingForTheNextStartAndTrueLeavesItOn() {
        val webView = show(manual = true)

        webView.close(showAgain = true)
        assertTrue(onboardingManager().shouldShowOnboarding())

        webView.close(showAgain = false)
        assertFalse(onboardingManager().shouldShowOnboarding())
    }

    @Test
    fun closingAtAppStartOpensTheLoginWhenLoginIsRequired() {
        // Set before show; the entitlement object reads it when the close decides where to go.
        loginRequired = true
        show(manual = false).close(showAgain = true)

        assertEquals(R.id.login, navController.currentDestination?.id)
        // The login destination has to carry LoginMode.APP_START_LOGIN as its "loginMode"
        // argument.
        assertEquals(LoginMode.APP_START_LOGIN, navController.backStack.last().arguments?.getSerializable("loginMode"))
        assertTrue(mainViewModel().appStartContinued.value)
        assertEquals(emptyList<String>(), home.received)
    }

    @Test
    fun closingAtAppStartHandlesTheHomeActionUrlWhenNoLoginIsRequired() {
        // a handler that answers only once the popped onboarding is gone
        val gate = CompletableDeferred<Boolean>()
        // Supports the same URLs as home but suspends until the gate completes, so the handling
        // outlives the fragment.
        actionUrlManager.addActionUrlHandler(object : ActionUrlHandler {
            override val supportedActionUrls = home.supportedActionUrls
            override suspend fun handleActionUrl(actionUrl: ActionUrl) = gate.await()
        })
        show(manual = false).close(showAgain = true)
        // The fragment is removed while the handling is still suspended, checking that the home
        // navigation finishes without the onboarding in place.
        activity.supportFragmentManager.run { beginTransaction().remove(findFragmentById(android.R.id.content)!!).commitNow() }
        // Answering false lets the URL go on to the recording home handler, as the first assertion
        // expects.
        gate.complete(false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("purple://app/home/open"), home.received)
        assertTrue(mainViewModel().appStartContinued.value)
        // The flag is back to false once the suspended handling has ended.
        assertFalse(mainViewModel().homeNavigationRunning.value)
        assertTrue(navController.backStack.none { it.destination.id == R.id.onboarding })
    }

    /**
     * A manual close only pops back to home. Neither the required login nor the home URL is
     * triggered, and appStartContinued stays false.
     */
    @Test
    fun closingWhenOpenedByHandOnlyGoesBack() {
        loginRequired = true
        show(manual = true).close(showAgain = true)

        assertEquals(R.id.home, navController.currentDestination?.id)
        assertFalse(mainViewModel().appStartContinued.value)
        assertEquals(emptyList<String>(), home.received)
    }

    @Test
    fun swallowsActionUrlsFromTheOnboardingPage() {
        val webView = show(manual = false)

        // The String overload is deprecated. A true answer means the WebView will not load the URL
        // itself.
        @Suppress("DEPRECATION")
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "purple://app/home/open"))
        // Idling lets anything posted by the client run, so the empty list below is not just a
        // timing effect.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), home.received)
    }

    @Test
    fun trackingParametersSayManualOrAppStart() {
        // The fragment is never attached, so getTrackingParameters works from the arguments bundle
        // alone.
        fun mode(manual: Boolean) = HtmlOnboardingFragment()
            .apply { arguments = OnboardingFragmentArgs(manual).toBundle() }
            .getTrackingParameters()

        assertEquals(mapOf("onboarding_mode" to "manual"), mode(manual = true))
        assertEquals(mapOf("onboarding_mode" to "appstart"), mode(manual = false))
    }
}
