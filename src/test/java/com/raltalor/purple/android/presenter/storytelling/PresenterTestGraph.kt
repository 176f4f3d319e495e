/*
 * Hand-wires the dependency graph for the presenter tests. The graph acts as the activity's
 * ActivityComponent and nests builders: presenter component, then content loader component, then
 * issue pager component, each built over the params or module its fragment passes in. Property
 * initializers run in declaration order: the server starts, the endpoint is pointed at it, the
 * repository and content manager are built, and the init block then synchronizes the catalog
 * before any test calls open. open hosts the presenter in a fresh activity, hands every top-level
 * fragment view the mock NavController, and commits synchronously.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.room.Room
import app.storytelling.ContentLoaderComponent
import app.storytelling.GenericViewModelFactory
import app.storytelling.MultiIssueContentPresenterComponent
import app.storytelling.StorytellingComponent
import com.raltalor.purple.android.bookmarks.PurpleBookmarkManager
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.presenter.ContentPresenter
import com.raltalor.purple.android.presenter.storytelling.sharing.MultiPageShareDialogFragment
import context.PurplePresenterContext
import sharing.SharingManager
import storytelling.IssuePagerModule
import storytelling.ViewModelFactory
import catalogserver.CatalogServer
import accounts.AccountService
import com.raltalor.purple.android.ActivityComponent
import com.raltalor.purple.android.ActivityComponentProvider
import com.raltalor.purple.android.actionurls.createActionUrlManager
import com.raltalor.purple.android.bookmarks.ReadingProgressStore
import com.raltalor.purple.android.catalog.GraphQLCatalogSynchronizer
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.AppSettings
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.kiosk.CatalogDownloadableIssueService
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.PurpleIssueContentManager
import com.raltalor.purple.android.menu.MenuManager
import com.raltalor.purple.android.tracking.TrackingManager
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragment
import content.ContentDownloaderImpl
import content.ContentUrlResolver
import content.StorageLocationManager
import deviceid.DeviceIdManager
import dispatchers.DefaultDispatcherProvider
import endpoints.EndpointConfig
import environment.EnvironmentInfoImpl
import graphql.CatalogApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import data.IssueCleanupManager
import data.KioskManager
import properties.AppProperties
import purchases.PurchasesManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.mockito.Mockito.mock
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesStore
import purchases.SubscriptionCodesManager
import storytelling.ContentLoaderModule
import storytellingresources.ContentResourceResolver
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * activityComponent is assigned by open right after setup, before any fragment is added, so
 * fragments that read it find it set.
 */
class HostActivity : FragmentActivity(), ActivityComponentProvider {
    override lateinit var activityComponent: ActivityComponent
}

/** The activity component's other screens, which the presenter's tests don't inject. */
private val otherScreens = Proxy.newProxyInstance(ActivityComponent::class.java.classLoader,
    arrayOf(ActivityComponent::class.java), InvocationHandler { _, _, _ -> null }) as ActivityComponent

/**
 * The presenter's part of the DI graph, joined as DaggerPurpleComponent joins it, with its catalog
 * endpoint setting pointed at a catalog server, whose catalog it synchronizes for the device that
 * bought January's Harbour and the Alpine issue.
 */
class PresenterTestGraph : ActivityComponent by otherScreens {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The server starts when the graph is built. The test class stops it after each test.
     */
    val server: CatalogServer = CatalogServer.start()
    val trackingManager: TrackingManager = mock(TrackingManager::class.java)
    /**
     * The mock NavController is attached to each top-level fragment view in open, so tests can
     * verify navigateUp on it.
     */
    val navController: NavController = mock(NavController::class.java)
    /**
     * A single instance is injected into the presenter, the pager, the pager's view model and the
     * presenter context. URLs a test hands it therefore reach the same manager the fragments use.
     */
    val actionUrlManager = createActionUrlManager()
    /**
     * This value is read at injection time, so a change has to be made before open to take effect.
     */
    var presenterMode = PresenterMode.ISSUES
    private val dispatchers = DefaultDispatcherProvider()
    /**
     * catalogUrl is set here, before the repository below reads it.
     */
    private val endpointConfig = EndpointConfig(application, ConfigurationManager(AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl())))
        .apply { catalogUrl = server.url }
    private val entitlementManager = object : EntitlementManager { override fun isLoginRequired() = false }
    private val database = Room.inMemoryDatabaseBuilder(application, CatalogDatabase::class.java).build()
    /**
     * The lambda passed as the content manager defers the read of issueContentManager, which is
     * initialized only after this property. The client reports the fixed user id device-demo and
     * builds a mock AccountService on demand.
     */
    private val repository = GraphQLCatalogRepository(application, endpointConfig.catalogUrl.toHttpUrl(),
        CatalogApiClient(application, endpointConfig, object : DeviceIdManager { override val userId = "device-demo" },
            entitlementManager, object : SubscriptionCodesManager {}) { mock(AccountService::class.java) },
        OkHttpClient(), database, entitlementManager,
        { issueContentManager }, CoroutineScope(Dispatchers.IO))
    val downloadableIssueService = CatalogDownloadableIssueService(repository, dispatchers)
    /**
     * The connectivity monitor uses the real system ConnectivityManager. The !! fails construction
     * if none is available.
     */
    val issueContentManager: PurpleIssueContentManager = PurpleIssueContentManager(StorageLocationManager(application), entitlementManager,
        endpointConfig, AppSettings(PreferencesStore(application)), trackingManager, downloadableIssueService,
        ConnectivityMonitor(application.getSystemService(ConnectivityManager::class.java)!!, application),
        object : ContentUrlResolver {}, dispatchers)

    override fun inject(fragment: HtmlOnboardingFragment) = Unit

    /**
     * The builder ignores the presenter name. build needs openContentParams to have been called
     * first, and a null params throws at the !!.
     */
    override fun multiIssueContentPresenterComponentBuilder() = object : MultiIssueContentPresenterComponent.Builder {
        private lateinit var params: OpenContentParams
        override fun openContentParams(params: OpenContentParams?) = apply { this.params = params!! }
        override fun contentPresenterName(contentPresenterName: String?) = this
        override fun build() = presenterComponent(params)
    }

    /**
     * Each inject hands the fragment a factory whose Provider builds a new view model over the
     * shared issue service and these params.
     */
    private fun presenterComponent(params: OpenContentParams) = object : MultiIssueContentPresenterComponent {
        override fun inject(fragment: MultiIssueContentPresenterFragment) {
            fragment.presenterMode = presenterMode
            fragment.issueContentManager = issueContentManager
            fragment.trackingManager = trackingManager
            fragment.actionUrlManager = actionUrlManager
            fragment.menuManager = object : MenuManager {}
            fragment.viewModelFactory = GenericViewModelFactory(Provider {
                MultiIssueContentPresenterFragmentViewModel(downloadableIssueService, params)
            })
            fragment.storytellingFragmentFactory = PresenterStorytellingFragment.Factory()
        }

        // The content URL is ignored. The module is read only when the Provider runs, so it must
        // be set by then.
        override fun contentLoaderComponentBuilder() = object : ContentLoaderComponent.Builder {
            private lateinit var module: ContentLoaderModule
            override fun contentUrl(contentUrl: String) = this
            override fun contentLoaderModule(module: ContentLoaderModule) = apply { this.module = module }
            override fun build() = object : ContentLoaderComponent {
                override fun issuePagerFragmentComponentBuilder() = issuePagerComponentBuilder(params)

                override fun inject(fragment: ContentLoaderFragment) {
                    fragment.storytellingFragmentFactory = PresenterStorytellingFragment.Factory()
                    fragment.openContentParams = params
                    fragment.viewModelFactory = GenericViewModelFactory(Provider {
                        // The loader's view model always receives PresenterMode.ISSUES, whatever
                        // presenterMode holds.
                        ContentLoaderFragmentViewModel(PresenterMode.ISSUES, module.provideContentDownloader(ContentDownloaderImpl()),
                            issueContentManager, ReadingProgressStore(application.getSharedPreferences("bookmarks", Context.MODE_PRIVATE)), trackingManager,
                            downloadableIssueService, dispatchers, module.provideIssueId(), module.providePublicationId(),
                            module.providePageId())
                    })
                }
            }
        }
    }

    val bookmarkManager = PurpleBookmarkManager()
    /**
     * This uses the same bookmarks preferences as the loader's store, so both see the same stored
     * progress.
     */
    val readingProgressStore = ReadingProgressStore(application.getSharedPreferences("bookmarks", Context.MODE_PRIVATE))

    /**
     * Blocks until the catalog is synchronized into the in-memory database, so the issues already
     * exist when a test opens the fragment.
     */
    init {
        runBlocking(Dispatchers.IO) {
            GraphQLCatalogSynchronizer(application, repository, mock(PurchasesManager::class.java), mock(KioskManager::class.java), issueContentManager,
                mock(IssueCleanupManager::class.java), database, AppProperties(application.resources, application.getSharedPreferences("app", Context.MODE_PRIVATE)), bookmarkManager).synchronize()
        }
    }

    /** The issue pager's part of the graph, over the module its arguments make. */
    private fun issuePagerComponentBuilder(params: OpenContentParams) = object : StorytellingComponent.Builder {
        private lateinit var module: IssuePagerModule
        override fun issuePagerFragmentModule(fragmentModule: IssuePagerModule) = apply { module = fragmentModule }
        // The fragment instance passed to the builder is not used.
        override fun fragment(issuePagerFragment: IssuePagerFragment) = this
        // The property initializers read module at build time, so issuePagerFragmentModule must
        // come before build. Each built component shares one configuration, content provider and
        // sharing manager across its three inject methods.
        override fun build() = object : StorytellingComponent {
            private val resources = application.resources
            private val configuration = module.provideIssuePagerConfiguration(resources)
            private val contentProvider = module.provideContentFileResolver(issueContentManager)
            // This is a separate ConfigurationManager from the one behind endpointConfig.
            private val appConfiguration = ConfigurationManager(AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl()))
            private val sharingManager = SharingManager(appConfiguration)

            override fun inject(fragment: IssuePagerFragment) {
                fragment.issuePagerConfiguration = configuration
                fragment.presenterMode = presenterMode
                fragment.viewModelFactory = ViewModelFactory(Provider {
                    // provideIssueData is called again for the fragment's own issue field below.
                    IssuePagerFragmentViewModel(configuration, module.provideTocConfiguration(resources), module.provideIssueData(), bookmarkManager, actionUrlManager)
                })
                fragment.actionUrlManager = actionUrlManager
                fragment.sharingManager = sharingManager
                fragment.issue = module.provideIssueData()
                fragment.openContentParams = params
                fragment.storytellingFragmentFactory = PresenterStorytellingFragment.Factory()
                // The ContentPresenter is a mock; the other context parts are the graph's shared
                // instances.
                fragment.presenterContext = PurplePresenterContext(trackingManager, readingProgressStore, mock(ContentPresenter::class.java), appConfiguration, actionUrlManager)
                fragment.purpleContentProviderProvider = Provider { contentProvider }
                fragment.trackingManager = trackingManager
            }

            override fun inject(fragment: MultiPageShareDialogFragment) {
                fragment.sharingManager = sharingManager
                fragment.issuePagerConfiguration = configuration
            }

            override fun inject(fragment: PresenterStorytellingFragment) {
                // The engine resolves its resources through the same content provider the pager
                // receives.
                fragment.storytellingEngine = module.provideStorytellingEngine(ContentResourceResolver(contentProvider))
            }
        }
    }

    /** Opens the presenter with [params] in a new activity, the way the nav graph passes its arguments. */
    fun open(params: OpenContentParams, extras: Bundle = bundleOf(), onViewCreated: (Fragment) -> Unit = {}): MultiIssueContentPresenterFragment {
        // setup drives the activity to resumed, so the fragment added below is taken through
        // resume by commitNow.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.activityComponent = this
        // Because the recursive flag is false, only fragments directly in the activity's manager
        // get the NavController and the callback; child fragments find it through their parent
        // views.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                Navigation.setViewNavController(v, navController)
                onViewCreated(f)
            }
        }, false)
        val fragment = MultiIssueContentPresenterFragment().apply {
            // putAll runs after content_presenter is set, so the extras can replace it.
            arguments = bundleOf("openContentParams" to params, "optionalExtras" to bundleOf("content_presenter" to "storytelling").apply { putAll(extras) })
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}

/** Runs the main looper until [condition] holds, while the IO work it waits for goes on. */
fun waitUntil(condition: () -> Boolean) {
    // Ten-second deadline; a timeout fails the check with an IllegalStateException.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs the queued main-looper tasks. The sleep gives the IO threads time to post
        // more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Tracking is always content-1 from kiosk. Page info is built only when pageIndex or alias is
 * given: params("p", "i", pageIndex = 2) yields InitialPageInfo(null, null, 2, null), while
 * params("p", null) yields none.
 */
fun params(publicationId: String, issueId: String?, pageIndex: Int? = null, alias: String? = null) = OpenContentParams(
    publicationId, OpenContentParams.TrackingConfig("content-1", "kiosk"),
    OpenContentParams.InitialIssueInfo(issueId, if (pageIndex == null && alias == null) null else OpenContentParams.InitialIssueInfo.InitialPageInfo(null, alias, pageIndex, null))
)
