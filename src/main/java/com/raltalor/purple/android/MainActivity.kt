package com.raltalor.purple.android

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import generated.R
import kotlinx.coroutines.launch
import logging.LoggerBase

/**
 * The app's one activity: its toolbar and header above the screens of the navigation graph, which
 * it hosts; its component injects those screens.
 */
class MainActivity : PurpleActivity(), NavigationHost, ActivityComponentProvider, ComponentProvider,
    MainViewModelProvider {

    /** Built from the application's component in [onCreate]; it injects this activity's screens. */
    override lateinit var activityComponent: ActivityComponent

    private val viewModel: MainActivityViewModel by viewModels()

    override val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)

    override val headerView: View?
        get() = findViewById(R.id.headerView)

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        if (savedInstanceState == null) {
            navController.setGraph(R.xml.nav_graph)
        }
        lifecycleScope.launch {
            // The home screen is being opened (after the onboarding closes): the loading shows meanwhile.
            viewModel.homeNavigationRunning.collect { running -> if (running) showLoading() else hideLoading() }
        }
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    override fun activityComponent(): ActivityComponent = activityComponent

    override fun getMainViewModel(): MainActivityViewModel = viewModel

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
