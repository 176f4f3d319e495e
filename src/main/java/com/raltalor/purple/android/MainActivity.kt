/*
 * Hosts the app's screens in a NavHostFragment under a toolbar and optional header, and passes
 * incoming links to the action URL handlers. onCreate builds the activity's Dagger component and
 * injects the fields before anything else, then picks the graph's start screen on a fresh start.
 * It registers the navigation handler with the action URL manager and makes a loading view follow
 * the shared view model's home-navigation flag; onDestroy removes the handler again. The remaining
 * overrides let screens drive the toolbar, title, back button, loading view and a reload of the
 * current screen.
 */
package com.raltalor.purple.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.actionurls.PurpleAppActionUrlHandler
import com.raltalor.purple.android.config.AppSettings
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.installreferrer.InstallReferrerService
import com.raltalor.purple.android.kiosk.IssueContentManager
import com.raltalor.purple.android.push.PushManager
import com.raltalor.purple.android.rating.RatingManager
import com.raltalor.purple.android.ui.ConsentActivity
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import firebase.ApplicationDependencies
import identity.AppIdentity
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.LoggerBase
import properties.AppProperties

/**
 * The app's one activity: its toolbar and header above the screens of the navigation graph, which
 * it hosts; its component injects those screens.
 */
class MainActivity : ConsentActivity(), NavigationHost, ActivityComponentProvider, ComponentProvider,
    MainViewModelProvider {

    /** Built from the application's component in [onCreate]; it injects this activity's screens. */
    override lateinit var activityComponent: ActivityComponent

    @Inject
    lateinit var appActionUrlHandler: PurpleAppActionUrlHandler

    @Inject
    lateinit var navigationActionUrlHandler: NavigationActionUrlHandler

    @Inject
    lateinit var entitlementActionUrlHandler: EntitlementActionUrlHandler

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var navigationHelperFactory: NavigationHelperFactory

    @Inject
    lateinit var issueContentManager: IssueContentManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var endpointConfig: EndpointConfig

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var appIdentity: AppIdentity

    @Inject
    lateinit var installReferrerService: InstallReferrerService

    @Inject
    lateinit var appProperties: AppProperties

    @Inject
    lateinit var applicationDependencies: ApplicationDependencies

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var pushManager: PushManager

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; screens reach
     * the same instance through getMainViewModel.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Looked up on every access, so it is only found after setContentView, which is why
     * setSupportActionBar comes after it in onCreate.
     */
    override val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)

    /**
     * Nullable because findViewById gives null when the layout has no headerView; setToolbarState
     * then skips the header.
     */
    override val headerView: View?
        get() = findViewById(R.id.headerView)

    /**
     * Found anew on each access; before setContentView the fragment is absent and the cast throws,
     * so callers such as NavigationActionUrlHandler must run after onCreate's layout step.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built and injected before super.onCreate, so screens that the superclass restores from
        // saved state can already reach activityComponent and the injected fields.
        activityComponent = (application as AppComponentProvider).appComponent.activityComponentFactory().activity(this).build()
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        // Inflated only when there is no saved state, so the onboarding check below runs once per
        // fresh start.
        if (savedInstanceState == null) {
            // The onboarding is the first screen until the user closed it asking not to see it again.
            navController.graph = navController.navInflater.inflate(R.xml.nav_graph).apply {
                if (appProperties.isOnboardingDisabled) startDestination = R.id.home
            }
        }
        // Paired with the removal in onDestroy, so each activity instance adds and removes its own
        // handler.
        actionUrlManager.addActionUrlHandler(navigationActionUrlHandler)
        // The intent that started the activity goes through handleDeepLink here; intents that
        // arrive while it exists come through onNewIntent.
        handleDeepLink(intent)
        // A StateFlow gives new collectors its current value at once, so the loading view matches
        // the flag from the start; lifecycleScope ends the collection when the activity is
        // destroyed.
        lifecycleScope.launch {
            // The home screen is being opened (after the onboarding closes): the loading shows meanwhile.
            viewModel.homeNavigationRunning.collect { running -> if (running) showLoading() else hideLoading() }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onDestroy() {
        actionUrlManager.removeActionUrlHandler(navigationActionUrlHandler)
        super.onDestroy()
    }

    /** A link the activity was opened with (a kiosk issue deep link) goes to the action URL handlers. */
    private fun handleDeepLink(intent: Intent?) {
        // A null intent, or one without a data URI, is ignored.
        val link = intent?.data ?: return
        // Run in lifecycleScope, so handling is cancelled if the activity is destroyed before it
        // completes.
        lifecycleScope.launch { actionUrlManager.handleActionUrl(ActionUrl(link)) }
    }

    /**
     * The navigation graph handles up first; only when it has nowhere to go up does the superclass
     * decide.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    override fun activityComponent(): ActivityComponent = activityComponent

    override fun getMainViewModel(): MainActivityViewModel = viewModel

    /**
     * hidden hides only the header and collapsed only the toolbar, so both false shows both;
     * without a header view the first flag has no effect.
     */
    override fun setToolbarState(hidden: Boolean, collapsed: Boolean) {
        headerView?.isVisible = !hidden
        toolbar.isVisible = !collapsed
    }

    override fun hideLoading() {
        findViewById<View>(R.id.loading).isVisible = false
    }

    override fun showLoading() {
        findViewById<View>(R.id.loading).isVisible = true
    }

    override fun showSettings() {
        // The navigation graph has no settings screen.
        TAG.debug { "showSettings" }
    }

    /**
     * Reloads the visible screen by popping its back stack entry and navigating to the same
     * destination with that entry's arguments, read before the pop; with an empty back stack
     * nothing happens.
     */
    override fun refreshContent() {
        val entry = navController.currentBackStackEntry ?: return
        navController.popBackStack()
        navController.navigate(entry.destination.id, entry.arguments)
    }

    override fun setTitle(title: String?) {
        supportActionBar?.title = title
    }

    override fun setBackButtonVisible(visible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    companion object : LoggerBase()
}
