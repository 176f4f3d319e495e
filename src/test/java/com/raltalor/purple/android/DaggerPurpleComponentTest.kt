/*
 * Builds the real Dagger application component on Robolectric and checks that it injects the
 * application, the screens and the nested subcomponents. Each test instance starts a CatalogServer
 * and points the catalog endpoint setting at it before any test runs. After each test, the server
 * stops and the WorkManager delegate is cleared. The screen test walks down from the activity
 * through the multi-issue presenter and the content loader to the issue pager. Each subcomponent
 * is built from its parent, and the test checks which objects they share.
 */
package com.raltalor.purple.android

import android.net.Uri
import catalogserver.CatalogServer
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.commons.bundle.ContentIndex
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.PurpleKioskContext
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragment
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragmentViewModel
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragment
import com.raltalor.purple.android.presenter.storytelling.PresenterMode
import com.raltalor.purple.android.presenter.storytelling.PresenterStorytellingFragment
import com.raltalor.purple.android.presenter.storytelling.sharing.MultiPageShareDialogFragment
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragment
import com.raltalor.purple.android.ui.web.JavaScriptInterfaceFactory
import endpoints.EndpointConfig
import environment.EnvironmentInfoImpl
import firebase.ApplicationDependencies
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesStore
import issues.Issue
import storytelling.ContentLoaderModule
import storytelling.IssuePagerModule

@RunWith(RobolectricTestRunner::class)
class DaggerPurpleComponentTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh component and its scoped
     * instances are not shared between tests.
     */
    private val appComponent = DaggerPurpleComponent.builder().application(application)
        .applicationDependencies(ApplicationDependencies()).build()

    /**
     * Property initializers and init blocks run in declaration order, so the server is already
     * started when init reads its url.
     */
    private val server = CatalogServer.start()

    init {
        // The catalog endpoint setting, pointed at the catalog server replacement that the kiosk context's sync may reach.
        EndpointConfig(application, ConfigurationManager(AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl())))
            .catalogUrl = server.url
    }

    /** The kiosk context sets WorkManager up once per app start; each test is a start. */
    @After
    fun stop() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun buildsTheAppComponentAndInjectsTheApplication() {
        // The application object is made here with its constructor, so its fields get their values
        // only through injectApplication.
        val purpleApplication = appComponent.injectApplication(PurpleApplication())

        // Both dependency cycles (repository / codes manager, tracking / entitlement) resolve, once each.
        assertTrue(purpleApplication.kioskContext.get() is PurpleKioskContext)
        // The tracking manager provider returns the same instance on each get, so the instance is
        // scoped rather than made anew.
        assertSame(purpleApplication.trackingManager.get(), purpleApplication.trackingManager.get())
        // The issue content manager is one instance for the whole component.
        assertSame(appComponent.issueContentManager(), appComponent.issueContentManager())
    }

    @Test
    fun injectsTheScreens() {
        // The activity is created with its constructor rather than launched; it serves only as the
        // activity bound into the subcomponent.
        val activityComponent = appComponent.activityComponentFactory().activity(MainActivity()).build()
        val onboarding = HtmlOnboardingFragment().also(activityComponent::inject)
        assertTrue(onboarding.purpleWebViewContext is JavaScriptInterfaceFactory)
        assertTrue(onboarding.viewModelFactory is storytelling.ViewModelFactory)

        val presenterComponent = activityComponent.multiIssueContentPresenterComponentBuilder()
            .openContentParams(OpenContentParams("publication", OpenContentParams.TrackingConfig(null, null), null))
            .contentPresenterName("issues").build()
        val presenter = MultiIssueContentPresenterFragment().also(presenterComponent::inject)
        assertEquals(PresenterMode.ISSUES, presenter.presenterMode)
        // The presenter gets the app component's own issue content manager, not a new one.
        assertSame(appComponent.issueContentManager(), presenter.issueContentManager)

        val loader = ContentLoaderFragment()
        // The content loader subcomponent is built from the presenter subcomponent and takes the
        // content url and a module made from the issue and publication values.
        val loaderComponent = presenterComponent.contentLoaderComponentBuilder().contentUrl("https://example.invalid/content.zip")
            .contentLoaderModule(ContentLoaderModule("issue", "publication", null)).build().also { it.inject(loader) }
        assertTrue(loader.viewModelFactory is storytelling.ViewModelFactory)

        // The pager's screens get the values its arguments give, through one content source.
        val pager = IssuePagerFragment.newInstance(Issue("issue", "Issue", Issue.Publication("publication", ""), ""),
            ContentBundle(ContentIndex(emptyList()), emptyList(), ""), false, TocStyle.SMALL, false, false, false, null)
        val pagerComponent = loaderComponent.issuePagerFragmentComponentBuilder()
            .issuePagerFragmentModule(IssuePagerModule(pager.requireArguments())).fragment(pager).build().also { it.inject(pager) }
        // The content id joins the publication and issue ids with a slash, as in
        // publication/issue.
        assertEquals("publication/issue", pager.issuePagerConfiguration.contentId)
        assertEquals("issue", pager.issue.issue.id)
        // The checks are on identity, not equality: the view model, the share dialog and the pager
        // must hold the same configuration object.
        assertSame(pager.issuePagerConfiguration, pager.viewModelFactory.create(IssuePagerFragmentViewModel::class.java).issuePagerConfiguration)
        assertSame(pager.issuePagerConfiguration, MultiPageShareDialogFragment().also(pagerComponent::inject).issuePagerConfiguration)
        // The storytelling engine's base url is the content directory as a file URI, with a
        // trailing slash added.
        assertEquals(Uri.fromFile(pager.purpleContentProviderProvider.get().contentDirectory).toString() + "/",
            PresenterStorytellingFragment().also(pagerComponent::inject).storytellingEngine.config.baseUrl)
    }
}
