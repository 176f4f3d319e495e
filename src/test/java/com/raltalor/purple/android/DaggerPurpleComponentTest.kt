package com.raltalor.purple.android

import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.PurpleKioskContext
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragment
import com.raltalor.purple.android.presenter.storytelling.PresenterMode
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
import storytelling.ContentLoaderModule

@RunWith(RobolectricTestRunner::class)
class DaggerPurpleComponentTest {

    private val application = RuntimeEnvironment.getApplication()
    private val appComponent = DaggerPurpleComponent.builder().application(application)
        .applicationDependencies(ApplicationDependencies()).build()

    init {
        // The catalog endpoint setting; nothing here sends a request.
        EndpointConfig(application, ConfigurationManager(AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl())))
            .catalogUrl = "http://localhost/graphql"
    }

    /** The kiosk context sets WorkManager up once per app start; each test is a start. */
    @After
    fun resetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun buildsTheAppComponentAndInjectsTheApplication() {
        val purpleApplication = appComponent.injectApplication(PurpleApplication())

        // Both dependency cycles (repository / codes manager, tracking / entitlement) resolve, once each.
        assertTrue(purpleApplication.kioskContext.get() is PurpleKioskContext)
        assertSame(purpleApplication.trackingManager.get(), purpleApplication.trackingManager.get())
        assertSame(appComponent.issueContentManager(), appComponent.issueContentManager())
    }

    @Test
    fun injectsTheScreens() {
        val activityComponent = appComponent.activityComponentFactory().activity(MainActivity()).build()
        val onboarding = HtmlOnboardingFragment().also(activityComponent::inject)
        assertTrue(onboarding.purpleWebViewContext is JavaScriptInterfaceFactory)
        assertTrue(onboarding.viewModelFactory is storytelling.ViewModelFactory)

        val presenterComponent = activityComponent.multiIssueContentPresenterComponentBuilder()
            .openContentParams(OpenContentParams("publication", OpenContentParams.TrackingConfig(null, null), null))
            .contentUrl("issues").build()
        val presenter = MultiIssueContentPresenterFragment().also(presenterComponent::inject)
        assertEquals(PresenterMode.ISSUES, presenter.presenterMode)
        assertSame(appComponent.issueContentManager(), presenter.issueContentManager)

        val loader = ContentLoaderFragment()
        presenterComponent.contentLoaderComponentBuilder().contentUrl("https://example.invalid/content.zip")
            .contentLoaderModule(ContentLoaderModule("issue", "publication", null)).build().inject(loader)
        assertTrue(loader.viewModelFactory is storytelling.ViewModelFactory)
    }
}
