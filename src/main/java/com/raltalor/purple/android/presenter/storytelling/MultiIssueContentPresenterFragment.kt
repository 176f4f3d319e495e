/*
 * Shows a swipeable pager of issues, one content fragment per issue, with the list supplied by a
 * view model and the selection driven by swipes, action URLs and saved state. Injection in
 * onCustomAttach must finish before onCreate, which uses the injected factories to build the view
 * model and the IssueAdapter. onCustomViewCreated then attaches the adapter to the ViewPager and
 * collects view model events, where IssuesLoaded goes through applyIssues to fill the adapter and
 * select an issue. Fragments shown over the pager go on the child back stack, and
 * onBackStackChanged caps the current page at STARTED while any are stacked. Page selections are
 * emitted on a shared flow for getIssueChanges subscribers, and content opened and closed tracking
 * events bracket the presenter's lifetime.
 */
package com.raltalor.purple.android.presenter.storytelling

import com.raltalor.purple.android.actionurls.ActionUrlPatterns
import adapters.FragmentPagerAdapterBase
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.raltalor.purple.android.ActivityComponentProvider
import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.actionurls.ActionUrlHandler
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.kiosk.IssueContentManager
import com.raltalor.purple.android.menu.MenuManager
import com.raltalor.purple.android.tracking.TrackingManager
import com.raltalor.purple.android.ui.ActionBarConfig
import com.raltalor.purple.android.ui.ActionBarConfigOverride
import com.raltalor.purple.android.ui.web.DisplayMode
import com.raltalor.purple.android.ui.web.DisplayModeProvider
import issues.Issue
import content.issueIdOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.LoggerBase
import com.raltalor.purple.android.R
import storytelling.BaseStorytellingFragment
import app.storytelling.GenericViewModelFactory
import app.storytelling.IssuePagerContract
import app.storytelling.MultiIssueContentPresenterComponent
import app.storytelling.MultiIssueContentPresenterFragmentArgs
import app.storytelling.OnIssueChangedEvent
import app.storytelling.StorytellingFragmentFactory
import trackingevents.ContentClosedEvent
import trackingevents.ContentOpenedEvent
import trackingscreens.ContentScreenView
import utils.isRotationLocked
import utils.replaceFragment
import views.setProgressTint
import java.util.Collections
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Registers itself in three places: as page change listener on the pager, as back stack listener
 * on childFragmentManager, and as action URL handler with actionUrlManager while resumed.
 */
open class MultiIssueContentPresenterFragment :
    BaseStorytellingFragment(),
    FragmentManager.OnBackStackChangedListener,
    ViewPager.OnPageChangeListener,
    ActionUrlHandler,
    IssuePagerContract,
    DisplayModeProvider {
    /**
     * ARTICLES mode resets a newly selected page to page 0 and uses the article action bar rules
     * in getActionBarConfig. ISSUES mode uses the issue rules.
     */
    @Inject
    lateinit var presenterMode: PresenterMode

    @Inject
    lateinit var issueContentManager: IssueContentManager

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var viewModelFactory: GenericViewModelFactory<MultiIssueContentPresenterFragmentViewModel>

    /**
     * Created in onCreate from viewModelFactory. Its events drive the loading indicator, the issue
     * list and finishing the presenter.
     */
    private lateinit var viewModel: MultiIssueContentPresenterFragmentViewModel

    /**
     * Created in onCreate, before any view exists, so getIssues, action URLs and saved state all
     * read the same list across view recreation.
     */
    lateinit var issueAdapter: IssueAdapter

    /**
     * Restored from "STATE_CURRENT_ISSUE" in onCreate. When issues load it takes precedence over
     * the event's id, so a recreated presenter reselects the issue that was on screen.
     */
    private var currentIssueId: String? = null

    /**
     * Set only after ContentOpenedEvent was sent. onDestroy sends ContentClosedEvent only when
     * this is true, so a close is never tracked without its open.
     */
    private var initialTrackingSent = false

    /**
     * Built in onCustomAttach only when the context is an ActivityComponentProvider. Reading it
     * before that throws, because it is lateinit.
     */
    lateinit var multiIssueContentPresenterComponent: MultiIssueContentPresenterComponent
        private set

    /**
     * Held only between onCustomViewCreated and onCustomDestroyView, so every use goes through a
     * null check and does nothing when there is no view.
     */
    private var viewPager: ViewPager? = null

    private var progressBar: ProgressBar? = null

    @Inject
    lateinit var storytellingFragmentFactory: StorytellingFragmentFactory

    @Inject
    lateinit var menuManager: MenuManager

    @Inject
    lateinit var actionUrlManager: ActionUrlManager

    private val args: MultiIssueContentPresenterFragmentArgs by navArgs()

    /**
     * With no replay, a collector that subscribes late does not receive earlier selections. The
     * one slot of extra buffer lets the non-suspending tryEmit in onPageSelected succeed while a
     * collector is still busy with the previous event.
     */
    private val events = MutableSharedFlow<OnIssueChangedEvent>(replay = 0, extraBufferCapacity = 1)

    /**
     * One pattern for each branch of handleActionUrl. The first pattern is a literal, and
     * handleActionUrl compares it by plain string equality.
     */
    override val supportedActionUrls =
        MutableStateFlow(
            listOf(
                Pattern.compile("pkapp:action/presentCurrentIssue"),
                ActionUrlPatterns.PREVIOUS_ISSUE,
                ActionUrlPatterns.NEXT_ISSUE,
                ActionUrlPatterns.SHOW_ISSUE
            )
        )

    /**
     * Exposed as a read-only Flow, so callers of getIssueChanges can collect but cannot emit.
     */
    private val eventFlow: Flow<OnIssueChangedEvent> = events

    /**
     * Reset happens only once scrolling is fully idle, so a page swiped back into view starts from
     * its first page. The issue shown keeps its page.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // scrolling of ViewPager completely finished, so reset all other child content
            // fragments to their first page
            childFragmentManager.fragments.forEach {
                // Only ContentLoaderFragment children are reset. Other children, such as dialogs
                // from showFragment, are left alone, and the page is recognised by identity
                // against the adapter's primary fragment.
                if (it is ContentLoaderFragment && it !== issueAdapter.currentFragment) {
                    it.goToFirstPage()
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // selected new page, so invalidate the menu
        requireActivity().invalidateOptionsMenu()

        if (presenterMode == PresenterMode.ARTICLES) {
            // when new article is selected, open first page
            (issueAdapter.currentFragment)?.goToPage(0)
        }

        // The position is the pager index, which is also the index into getIssues(). The result of
        // tryEmit is ignored, so an event that finds no buffer room is dropped.
        events.tryEmit(OnIssueChangedEvent(position))
    }

    /**
     * Mirrors the registration in onResume, so action URLs reach this presenter only while it is
     * resumed.
     */
    override fun onPause() {
        actionUrlManager.removeActionUrlHandler(this)
        super.onPause()
    }

    /**
     * Called on every frame of a drag, so each non-primary content page is pushed back to its
     * first page repeatedly while the user scrolls.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // while scrolling, keep all other child content fragments on their first page
        childFragmentManager.fragments.forEach {
            if (it is ContentLoaderFragment && it !== issueAdapter.currentFragment) {
                it.goToFirstPage()
            }
        }
    }

    /**
     * Returns null while a child fragment is stacked over the pager. isSinglePage and
     * getDisplayMode both depend on that null.
     */
    override fun getActionBarConfig(): ActionBarConfig? {
        if (childFragmentManager.backStackEntryCount > 0) {
            // no action bar config while a child fragment is on the back stack
            return null
        }

        val context = requireContext()
        val isPortrait =
            (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        // False only in portrait with rotation locked. Landscape, or portrait with rotation
        // unlocked, gives true.
        val autoHide = !(isPortrait && context.isRotationLocked())

        // When the override is present, its non-null fields win over the resource defaults below.
        val actionBarConfigOverride =
            args.optionalExtras.getParcelable<ActionBarConfigOverride>(
                "config_action_bar_override"
            )

        return when (presenterMode) {
            PresenterMode.ISSUES -> {
                // The portrait flag and the landscape flags are opposites. With the resource true,
                // isShowActionBarInPortrait is true and both landscape flags are false, and with
                // it false the values flip.
                val showActionBarInPortrait =
                    resources.getBoolean(R.bool.issues_show_action_bar_in_portrait)
                ActionBarConfig(
                    isShowActionBar = actionBarConfigOverride?.shouldShowActionBar
                        ?: true,
                    isAlwaysHideInLandscape = !showActionBarInPortrait,
                    isAutoHide = autoHide,
                    title = null,
                    isShowActionBarInPortrait = showActionBarInPortrait,
                    isLockAppMenu = actionBarConfigOverride?.shouldLockAppMenu
                        ?: false,
                    isShowActionBarInLandscape = !showActionBarInPortrait
                )
            }

            PresenterMode.ARTICLES -> {
                // The landscape flags are fixed to true and the portrait flag to false. Without an
                // override, isShowActionBar is the negation of the resource value.
                val showActionBarAlsoInPortrait =
                    resources.getBoolean(R.bool.articles_show_action_bar_also_in_portrait)
                ActionBarConfig(
                    isShowActionBar = actionBarConfigOverride?.shouldShowActionBar
                        ?: !showActionBarAlsoInPortrait,
                    isAlwaysHideInLandscape = true,
                    isAutoHide = autoHide,
                    title = null,
                    isShowActionBarInPortrait = false,
                    isLockAppMenu = actionBarConfigOverride?.shouldLockAppMenu
                        ?: false,
                    isShowActionBarInLandscape = true
                )
            }
        }
    }

    /**
     * Runs on every resume, so coming back from the background tracks another screen view.
     */
    override fun onResume() {
        super.onResume()

        actionUrlManager.addActionUrlHandler(this)
        val trackingConfig = args.openContentParams.trackingConfig
        trackingManager.trackScreenView(
            ContentScreenView(
                contentId = trackingConfig.contentId,
                analyticsSource = trackingConfig.analyticsSource
            )
        )
    }

    /**
     * MODAL needs a non-null config with isLockAppMenu true. While a child fragment is stacked the
     * config is null, so the result is EMBEDDED.
     */
    override fun getDisplayMode(): DisplayMode {
        return if (getActionBarConfig()?.isLockAppMenu == true) {
            DisplayMode.MODAL
        } else {
            DisplayMode.EMBEDDED
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Writes nothing when there is no view or the current index has no issue. onCreate then
        // finds no key and currentIssueId stays null.
        val viewPager = viewPager ?: return
        val issues = issueAdapter.getIssues()
        if (issues.isNotEmpty()) {
            issues.getOrNull(viewPager.currentItem)?.let { issue ->
                outState.putString("STATE_CURRENT_ISSUE", issue.id)
            }
        }
    }

    override fun getIssues(): List<Issue> {
        return issueAdapter.getIssues()
    }

    override fun getSelectedIndex(): Int {
        // Falls back to 0 when there is no view.
        return viewPager?.currentItem ?: 0
    }

    override fun setSelectedIndex(value: Int) {
        // Does nothing without a view.
        viewPager?.let { viewPager ->
            viewPager.currentItem = value
        }
    }

    override fun onCustomViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onCustomViewCreated(view, savedInstanceState)

        viewPager =
            view
                .findViewById<ViewPager>(R.id.issue_pager)
                .apply {
                    // issueAdapter must already exist here, which is why onCreate builds it.
                    adapter = issueAdapter
                    addOnPageChangeListener(this@MultiIssueContentPresenterFragment)
                    clipChildren = false
                }

        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            setProgressTint(R.color.progress_bar_tint)
        }
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.presenter_background))

        // Uses the view's lifecycle scope, so collection pauses while the view is not resumed and
        // is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.events.collect { event ->
                when (event) {
                    MultiIssueContentPresenterFragmentViewModel.Event.Initial -> Unit

                    MultiIssueContentPresenterFragmentViewModel.Event.Loading -> {
                        showLoading()
                    }

                    is MultiIssueContentPresenterFragmentViewModel.Event.IssuesLoaded -> {
                        // Example: after recreation with "b" saved and an event for "a",
                        // applyIssues receives "b".
                        applyIssues(event.issues, currentIssueId ?: event.id)
                    }

                    is MultiIssueContentPresenterFragmentViewModel.Event.Finish -> {
                        findNavController().navigateUp()
                    }
                }
            }
        }
        // Uses the fragment's scope, not the view's. A null savedInstanceState means a fresh
        // start, so a recreated presenter does not send a second opened event.
        lifecycleScope.launchWhenResumed {
            if (savedInstanceState == null) {
                val trackingConfig = args.openContentParams.trackingConfig
                trackingManager.trackEvent(
                    ContentOpenedEvent(
                        contentId = trackingConfig.contentId,
                        analyticsSource = trackingConfig.analyticsSource
                    )
                )
                initialTrackingSent = true
            }
        }
    }

    override fun onCustomDestroyView() {
        super.onCustomDestroyView()

        // The adapter outlives the view and is reattached to the next pager in
        // onCustomViewCreated.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = null

        progressBar = null
    }

    /**
     * PUBLICATION_NAME is added first, so a key with the same name from the current page's
     * parameters overwrites it. Without a view the map is empty.
     */
    override fun getTrackingParameters(): Map<String, String> {
        val map = HashMap<String, String>()
        viewPager?.let { viewPager ->
            issueAdapter.getIssues().getOrNull(viewPager.currentItem)?.let { map["PUBLICATION_NAME"] = it.publication.name }
            map.putAll(issueAdapter.currentFragment?.getContentTrackingParameters() ?: emptyMap())
        }
        return map
    }

    /**
     * requireNotNull throws IllegalArgumentException when the "content_presenter" extra is absent.
     * Any other context type skips injection entirely.
     */
    override fun onCustomAttach(context: Context) {
        if (context is ActivityComponentProvider) {
            val activityComponent = context.activityComponent
            val contentPresenterType =
                requireNotNull(
                    args.optionalExtras.getString("content_presenter")
                )
            multiIssueContentPresenterComponent =
                activityComponent
                    .multiIssueContentPresenterComponentBuilder()
                    .contentPresenterName(contentPresenterType)
                    .openContentParams(args.openContentParams)
                    .build()
            multiIssueContentPresenterComponent.inject(this)
        }
    }

    /**
     * showFragment names every back stack entry with FRAGMENT_TAG. An inclusive pop by that name
     * can therefore clear those entries back to the pager, and the IllegalStateException
     * FragmentManager may raise here is swallowed.
     */
    fun popToIssuePager() {
        if (childFragmentManager.backStackEntryCount > 0) {
            try {
                childFragmentManager.popBackStack(
                    IssuePagerFragment.FRAGMENT_TAG,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: IllegalStateException) {
                // ignored
            }
        }
    }

    /**
     * Switches to the main thread because it touches the pager and the fragment manager. Every
     * recognised URL returns true, even when there is no view and nothing moves.
     */
    override suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean =
        withContext(Dispatchers.Main) {
            val url = actionUrl.uri.toString()
            when {
                "pkapp:action/presentCurrentIssue" == url -> {
                    popToIssuePager()
                    true
                }

                ActionUrlPatterns.PREVIOUS_ISSUE
                    .matcher(url)
                    .matches() -> {
                    // Example: at index 0 the result is max(0, -1) = 0, so the pager stays on the
                    // first issue.
                    viewPager?.let { viewPager ->
                        viewPager.currentItem = max(0, viewPager.currentItem - 1)
                    }
                    true
                }

                ActionUrlPatterns.NEXT_ISSUE
                    .matcher(url)
                    .matches() -> {
                    // Example: with 5 issues on index 4 the result is min(4, 5) = 4, so the pager
                    // stays on the last issue.
                    viewPager?.let { viewPager ->
                        viewPager.currentItem = min(issueAdapter.count - 1, viewPager.currentItem + 1)
                    }
                    true
                }

                else -> {
                    val matcher = ActionUrlPatterns.SHOW_ISSUE.matcher(url)
                    if (matcher.matches()) {
                        // Group 1 of SHOW_ISSUE is compared against Issue.id.
                        val issueId = matcher.group(1)
                        viewPager?.let { viewPager ->
                            val issueIndex = issueAdapter.getIssues().indexOfFirst { it.id == issueId }
                            // If no loaded issue has the requested id, the pager stays where it is.
                            if (issueIndex != -1) viewPager.currentItem = issueIndex
                        }
                        true
                    } else {
                        // False lets actionUrlManager treat the URL as not handled by this
                        // presenter.
                        false
                    }
                }
            }
        }

    override fun isSinglePage(): Boolean {
        // True both when the action bar is shown and when the config is null because a child
        // fragment is stacked.
        return getActionBarConfig()?.isShowActionBar ?: true
    }

    override fun onBackStackChanged() {
        val currentFragmentManager = childFragmentManager
        val backStackEntryCount = currentFragmentManager.backStackEntryCount
        // Returns early until the adapter has a primary content fragment.
        val current: Fragment = issueAdapter.currentFragment ?: return
        val shouldSelectIssuePage = backStackEntryCount == 0

        // the lifecycle change below may only be done from the main thread
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
            "Invalid usage: Can only be called from main thread"
        }

        // Example: after showFragment the count is 1 and the page is capped at STARTED. After
        // popping back to 0 it may be RESUMED again, and its menu is shown again.
        currentFragmentManager.commit {
            setMaxLifecycle(
                current,
                if (shouldSelectIssuePage) {
                    Lifecycle.State.RESUMED
                } else {
                    Lifecycle.State.STARTED
                }
            )
        }
        current.setMenuVisibility(shouldSelectIssuePage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the fragment as a contributor to the options menu.
        setHasOptionsMenu(true)

        if (savedInstanceState?.containsKey("STATE_CURRENT_ISSUE") == true) {
            currentIssueId = savedInstanceState.getString("STATE_CURRENT_ISSUE")
        }
        // viewModelFactory and storytellingFragmentFactory must already be injected by
        // onCustomAttach at this point.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[MultiIssueContentPresenterFragmentViewModel::class.java]
        issueAdapter =
            IssueAdapter(
                fragment = this,
                storytellingFragmentFactory = storytellingFragmentFactory
            )
        // Paired with the removal in onDestroy, not with the view lifecycle, because the child
        // back stack outlives the view.
        childFragmentManager.addOnBackStackChangedListener(this)
    }

    open fun showFragment(fragment: Fragment) {
        // Dialogs are shown with their class's simple name as tag. Every other fragment goes into
        // fragment_container under FRAGMENT_TAG, so popToIssuePager can pop it and
        // onBackStackChanged sees it.
        if (fragment is DialogFragment) {
            fragment.show(childFragmentManager, fragment::class.java.simpleName)
        } else {
            childFragmentManager.replaceFragment(
                fragment,
                container = R.id.fragment_container,
                addToBackStack = true,
                name = IssuePagerFragment.FRAGMENT_TAG
            )
        }
    }

    override fun getIssueChanges(): Flow<OnIssueChangedEvent> {
        return eventFlow
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_multi_issue_content_presenter, container, false)
    }

    override fun onBackPressed() {
        // Returns when the fragment is not added, before childFragmentManager or findNavController
        // is touched.
        if (!isAdded) return

        // Pops one stacked child if there is one; otherwise leaves the presenter.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onDestroy() {
        if (initialTrackingSent) {
            val trackingConfig = args.openContentParams.trackingConfig
            trackingManager.trackEvent(
                ContentClosedEvent(
                    contentId = trackingConfig.contentId,
                    analyticsSource = trackingConfig.analyticsSource
                )
            )
        }
        // Removed before super.onDestroy, matching the registration in onCreate.
        childFragmentManager.removeOnBackStackChangedListener(this@MultiIssueContentPresenterFragment)
        super.onDestroy()
    }

    private fun applyIssues(
        issues: List<Issue>,
        currentIssueId: String?,
    ) {
        // An empty list leaves the presenter.
        if (issues.isEmpty()) {
            showNoIssueFound()
            return
        }

        // only apply changes if issues set to switch to is really different
        if (issueAdapter.getIssues() != issues) {
            issueAdapter.setIssues(issues)

            hideLoading()

            // Gives -1 when the id is null or not in the list, and then the pager keeps its
            // current item.
            val requestedIssueIndex = issues.indexOfFirst { it.id == currentIssueId }
            if (requestedIssueIndex != -1) {
                // open the requested issue at its initial page, if one was given
                args.openContentParams
                    .initialIssueInfo
                    ?.initialPageInfo
                    ?.pageIndex
                    ?.let { pageIndex ->
                        issueAdapter.setPendingScroll(Pair(issues[requestedIssueIndex], pageIndex))
                    }
                viewPager?.setCurrentItem(requestedIssueIndex)
            }
        }
    }

    private fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    private fun showNoIssueFound() {
        // TAG is resolved through the LoggerBase companion below.
        TAG.debug { "No issue found to display, exiting presenter" }
        findNavController().navigateUp()
    }

    companion object : LoggerBase()

    /**
     * Creates a content fragment per issue through the factory, and tracks which page the
     * ViewPager reports as primary.
     */
    class IssueAdapter(
        fragment: Fragment,
        private val storytellingFragmentFactory: StorytellingFragmentFactory,
    ) : FragmentPagerAdapterBase(fragment) {
        /**
         * Null until the first setPrimaryItem, and whenever the primary page is not a
         * ContentLoaderFragment.
         */
        var currentFragment: ContentLoaderFragment? = null
            private set

        /**
         * Pairs an issue with a page index.
         */
        private var pendingScroll: Pair<Issue, Int>? = null

        private var pendingIntent: Pair<String, Intent>? = null

        private val data = ArrayList<Issue>()

        override fun getCount(): Int {
            return data.size
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)
            // Updated before any pending work, so currentFragment already points at the page
            // receiving it.
            currentFragment = item as? ContentLoaderFragment
            if (item is ContentLoaderFragment) {
                val pendingScroll = pendingScroll
                if (pendingScroll != null || pendingIntent != null) {
                    // apply a pending page or intent once its issue becomes the primary item
                    if (pendingScroll != null && item.issueReference == pendingScroll.first.reference) {
                        this.pendingScroll = null
                        item.goToPage(pendingScroll.second)
                    }
                    val pendingIntent = pendingIntent
                    // Matched through issueIdOf of the page's reference, and cleared before
                    // handling so it is delivered only once.
                    if (pendingIntent != null && issueIdOf(item.issueReference) == pendingIntent.first) {
                        this.pendingIntent = null
                        item.handleIntent(pendingIntent.second)
                    }
                }
            }
        }

        override fun getItem(position: Int): Fragment {
            // The position must be below getCount(), otherwise data[position] throws.
            val issue = data[position]
            return storytellingFragmentFactory.createContentLoaderFragment(issue)
        }

        fun getIssues(): List<Issue> {
            // Wraps the live list instead of copying it, so a list returned earlier reflects later
            // setIssues calls.
            return Collections.unmodifiableList(data)
        }

        fun setIssues(issues: List<Issue>) {
            data.clear()
            data.addAll(issues)
            // Tells the ViewPager that the list changed.
            notifyDataSetChanged()
        }

        fun setPendingScroll(pendingScroll: Pair<Issue, Int>?) {
            this.pendingScroll = pendingScroll
        }
    }
}
