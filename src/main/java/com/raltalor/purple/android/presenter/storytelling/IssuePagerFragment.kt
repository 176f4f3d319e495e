/*
 * Shows one issue's pages, either in a ViewPager or, for pages excluded from paging, in a separate
 * container, and routes navigation, sharing, bookmarks, printing, the table of contents and action
 * URLs for them. onCustomAttach injects dependencies from the parent ContentLoaderFragment's
 * component, and onCreate builds the pager adapter. The view model's issueState flow then drives
 * setIssue, which picks the first page. Both storytelling actions and action URLs end in the same
 * helpers: showContent for navigation, the share helpers, and openWebFragment. Menu item
 * visibility is recomputed from the configuration, the current content and isPresenterVisible, and
 * tracking events are sent along the way.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.NavGraphDirections
import com.raltalor.purple.android.R
import base.BaseFragment
import com.raltalor.purple.android.PurpleActivity
import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.actionurls.ActionUrlHandler
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.actionurls.DynamicResourcesActionUrlParser
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.commons.bundle.ContentBundleUtils
import com.raltalor.purple.android.commons.ktx.createCoroutineScope
import com.raltalor.purple.android.commons.ktx.withName
import com.raltalor.purple.android.commons.utils.ActivityUtils
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo.ContentElementAlignment
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.android.presenter.ContentPresenter
import com.raltalor.purple.android.presenter.storytelling.sharing.MultiPageShareDialogFragment
import com.raltalor.purple.android.tracking.TrackingManager
import com.raltalor.purple.android.ui.web.DisplayMode
import com.raltalor.purple.android.ui.web.IssueContentRequestHandler
import com.raltalor.purple.android.ui.web.JavaScriptApiUtil
import com.raltalor.purple.android.ui.web.WebFragment
import com.raltalor.purple.android.ui.web.WebFragmentArgs
import com.raltalor.purple.android.web.WebFragmentContext
import com.raltalor.purple.storytellingengine.android.StorytellingState
import com.raltalor.purple.storytellingengine.android.widget.action.STAction
import com.raltalor.purple.storytellingengine.android.widget.action.STCustomActionUrlAction
import com.raltalor.purple.storytellingengine.android.widget.action.STGoToPageAction
import com.raltalor.purple.storytellingengine.android.widget.action.STOpenFileAction
import com.raltalor.purple.storytellingengine.android.widget.action.STOpenUrlAction
import com.raltalor.purple.storytellingengine.android.widget.action.STOpenWebUrlAction
import com.raltalor.purple.storytellingengine.android.widget.stage.JumpToElementAlignment
import content.PurpleContentProvider
import data.IssueData
import databinding.FragmentIssuePagerBinding
import graphics.Drawables
import issues.Issue
import purchases.PurchasesManager
import issue.ContentBaseUrls
import issue.ContentIds
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.fragment.NavHostFragment
import net.UriUtils
import app.storytelling.IssuePageCustomData
import pager.IssueContentHost
import pager.IssueEndListener
import pager.IssuePagerConfiguration
import app.storytelling.StorytellingComponent
import pager.IssuePagerFragmentComponentHolder
import storytelling.IssuePagerModule
import pager.JumpTarget
import app.storytelling.StorytellingFragmentFactory
import pager.StorytellingFragmentListener
import storytelling.ViewModelFactory
import com.raltalor.purple.android.actionurls.ActionUrlPatterns
import presentation.PresenterContext
import presentation.TrackingParametersProvider
import sharing.ShareIntents
import sharing.SharingManager
import toc.TocConfiguration
import toc.TocPopupWindow
import trackingevents.ArticleClickEvent
import trackingevents.ArticleReadEvent
import trackingevents.ContentLinkEvent
import trackingevents.ContentOpenedEvent
import trackingevents.IssueEndReachedEvent
import trackingevents.IssueReadEvent
import trackingevents.IssueShareEvent
import trackingevents.PreviewTocOpenedEvent
import trackingevents.TocOpenedEvent
import trackingviews.ContentOpenedView
import trackingviews.ContentPresentedView
import trackingviews.IssueOpenedView
import trackingviews.IssuePresentedView
import trackingviews.TocView
import utils.DeviceUtils
import utils.FragmentUtils
import views.ProgressBars
import web.IssueFileProvider
import web.WebContexts

/**
 * Implements several callback interfaces, so the pager, the storytelling pages, the child back
 * stack, the action URL manager and the issue-end callbacks all call back into this one fragment.
 * Through IssuePagerFragmentComponentHolder it also hands its own injected component to child
 * fragments.
 */
class IssuePagerFragment : BaseFragment(R.layout.fragment_issue_pager),
    IssueContentHost,
    ViewPager.OnPageChangeListener,
    StorytellingFragmentListener,
    FragmentManager.OnBackStackChangedListener,
    ActionUrlHandler,
    IssuePagerFragmentComponentHolder,
    IssueEndListener {

    companion object : logging.LoggerBase() {

        val FRAGMENT_TAG: String = "EXTERNAL_FRAGMENT"

        /**
         * Packs the issue's ids, version, flags and TOC style into the argument bundle. The TOC
         * style is stored by ordinal, so whoever reads it back must use the same enum order. The
         * initial page key is written only when one is given, and setIssue treats a missing key as
         * no requested start page.
         */
        fun newInstance(
            baseIssue: Issue,
            contentBundle: ContentBundle,
            disableTocMenuButton: Boolean,
            tocStyle: TocStyle,
            tocPageLabelsEnabled: Boolean,
            isForceContentSharingEnabled: Boolean,
            contentShareIconDisabled: Boolean,
            initialPage: OpenContentParams.InitialIssueInfo.InitialPageInfo?
        ): IssuePagerFragment {
            val fragment = IssuePagerFragment()
            val arguments = Bundle().apply {
                putString("ARG_ISSUE_ID", baseIssue.id)
                putString("ARG_CONTENT_ID", baseIssue.contentId)
                putString("ARG_CONTENT_NAME", baseIssue.contentName)
                putInt("ARG_CONTENT_VERSION", baseIssue.version)
                putParcelable("ARG_CONTENT_BUNDLE", contentBundle)
                putBoolean("ARG_DISABLE_TOC_BUTTON", disableTocMenuButton)
                putInt("ARG_TOC_STYLE", tocStyle.ordinal)
                putBoolean("ARG_TOC_PAGE_LABELS_ENABLED", tocPageLabelsEnabled)
                putBoolean("ARG_PREVIEW", baseIssue.isPreview)
                putBoolean("ARG_PURCHASED", baseIssue.isPurchased)
                putBoolean("ARG_FORCE_CONTENT_SHARING_ENABLED", isForceContentSharingEnabled)
                putBoolean("ARG_CONTENT_SHARE_ICON_DISABLED", contentShareIconDisabled)
                if (initialPage != null) {
                    putParcelable("initial_page", initialPage)
                }
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * These values are read lazily from the arguments, so a missing value throws
     * IllegalArgumentException on first access, not when the fragment is created.
     */
    private val contentId: String by lazy {
        requireArguments().getString("ARG_CONTENT_ID") ?: throw IllegalArgumentException("No content id")
    }

    private val contentName: String by lazy {
        requireArguments().getString("ARG_CONTENT_NAME") ?: throw IllegalArgumentException("No content name")
    }

    private val contentBundle: ContentBundle by lazy {
        requireArguments().getParcelable<ContentBundle>("ARG_CONTENT_BUNDLE")
            ?: throw IllegalArgumentException("No content bundle")
    }

    /**
     * The key is the content id. The factory is an injected field, so this must not be read before
     * onCustomAttach has run.
     */
    private val viewModel: IssuePagerFragmentViewModel by lazy {
        ViewModelProvider(this@IssuePagerFragment, viewModelFactory).get(contentId, IssuePagerFragmentViewModel::class.java)
    }

    /**
     * Scope for the jobs started while preparing the options menu
     */
    private val supervisorJob = SupervisorJob()
    /**
     * Runs on the main dispatcher under supervisorJob. onPrepareOptionsMenu, onDestroyView and
     * onCustomViewDestroyed cancel only its children, so the scope stays usable; only onDestroy
     * cancels the scope itself.
     */
    private val menuScope = withName(createCoroutineScope(supervisorJob, Dispatchers.Main), "IssuePagerFragmentMenu")

    @Inject
    lateinit var issuePagerConfiguration: IssuePagerConfiguration

    @Inject
    lateinit var presenterMode: PresenterMode

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<IssuePagerFragmentViewModel>

    @Inject
    lateinit var actionUrlManager: ActionUrlManager

    @Inject
    lateinit var sharingManager: SharingManager

    @Inject
    lateinit var issue: IssueData

    @Inject
    lateinit var openContentParams: OpenContentParams

    @Inject
    lateinit var purchasesManager: PurchasesManager

    /**
     * Menu items are kept from onCreateOptionsMenu so the update helpers can change them later.
     * Each stays null until the menu is first built, and the helpers do nothing while it is null.
     */
    private var tocMenuItem: MenuItem? = null

    private var bookmarkMenuItem: MenuItem? = null

    private var shareMenuItem: MenuItem? = null

    private var printMenuItem: MenuItem? = null

    /**
     * Created in onCreate and kept when the view is re-created; onCustomViewCreated attaches it to
     * each newly bound pager.
     */
    private var pagerAdapter: StorytellingPagerAdapter? = null

    /**
     * The bundle passed to onCreate. setIssue treats null here as a first start, which decides
     * between restoring the stored reading state and restoring the saved pager page.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Non-null only while the popup is open. Its dismiss listener clears this field, and
     * onConfigurationChanged re-lays it out when present.
     */
    private var tocPopup: TocPopupWindow? = null

    /**
     * Set from the loaded issue state. dimensions calls checkNotNull on it, so the TOC popup can
     * only be sized after the issue has loaded.
     */
    private var tocConfig: TocConfiguration? = null

    /**
     * Built and assigned in onCustomAttach. The setter is private, so child fragments can read the
     * component but only attach writes it.
     */
    override lateinit var issuePagerFragmentComponent: StorytellingComponent
        private set

    /**
     * Bound in onCustomViewCreated and cleared in onCustomViewDestroyed. requireBinding throws
     * outside that window, so code that may run without a view reads this field with safe calls.
     */
    private var binding: FragmentIssuePagerBinding? = null

    @Inject
    lateinit var storytellingFragmentFactory: StorytellingFragmentFactory

    /**
     * The patterns this handler announces. handleActionUrl tests them itself, in its own order,
     * and returns false for all of them when this is not the selected issue.
     */
    override val supportedActionUrls: MutableStateFlow<List<Pattern>> = MutableStateFlow(
        listOf(
            ActionUrlPatterns.OPEN_CONTENT_BY_ID,
            ActionUrlPatterns.OPEN_CONTENT_BY_ALIAS,
            ActionUrlPatterns.OPEN_CONTENT_BY_PAGE_INDEX,
            ActionUrlPatterns.ADD_BOOKMARK,
            ActionUrlPatterns.SHARE_CONTENT,
            ActionUrlPatterns.SHARE_ISSUE,
            ActionUrlPatterns.SHARE,
            ActionUrlPatterns.SHOW_TOC,
            ActionUrlPatterns.JUMP_TO_CONTENT,
            ActionUrlPatterns.JUMP_TO_ISSUE
        )
    )

    @Inject
    lateinit var presenterContext: PresenterContext

    @Inject
    lateinit var purpleContentProviderProvider: Provider<PurpleContentProvider>

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Recomputes TOC, share and print visibility, then asks the activity to rebuild its menu. That
     * rebuild runs onCreateOptionsMenu and onPrepareOptionsMenu, which also refresh the bookmark
     * state.
     */
    private fun updateMenuItems() {
        updateTocMenuItem()
        updateShareMenuItem()
        updatePrintMenuItem()
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Applied when the current content is not bookmarked: plain bookmark icon, with a title that
     * offers to add a bookmark.
     */
    private fun setBookmarkRemoveState() {
        bookmarkMenuItem?.apply {
            setMenuItemIcon(this, R.bool.use_original_bookmark_icon, R.drawable.ic_bookmark, R.drawable.ic_bookmark_original)
            setTitle(R.string.bookmark_add)
        }
    }

    /**
     * Applied when the current content is bookmarked: filled icon, with a title that offers to
     * remove the bookmark.
     */
    private fun setBookmarkAddState() {
        bookmarkMenuItem?.apply {
            setMenuItemIcon(this, R.bool.use_original_bookmark_icon, R.drawable.ic_bookmark_filled, R.drawable.ic_bookmark_filled_original)
            setTitle(R.string.bookmark_remove)
        }
    }

    /**
     * Tags the link with the configuration's content id and name, which are local names here that
     * shadow the lazily read argument fields, and with the page currently shown.
     */
    private fun trackContentLinkEvent(url: String) {
        val content = getCurrentContent()
        val contentId = issuePagerConfiguration.contentId
        val contentName = issuePagerConfiguration.contentName
        trackingManager.trackEvent(ContentLinkEvent(url, contentId, contentName, content))
    }

    /**
     * Looks up the platform's status bar dimension by name. getIdentifier returns 0 when no such
     * resource exists, and the height is then 0 pixels.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

    /**
     * Print is shown only when the current page's custom data parses to an IssuePageCustomData
     * that has a printFile. No current content, no custom data, or a null parse result all hide
     * it.
     */
    private fun updatePrintMenuItem() {
        printMenuItem?.let { menuItem ->
            val urlToBePrinted = getCurrentContent()?.customData?.let { customData ->
                val customDataObject = JavaScriptApiUtil.parseAs<IssuePageCustomData>(customData)
                customDataObject?.printFile
            }

            menuItem.isVisible = urlToBePrinted != null
        }
    }

    /**
     * Share needs four things: sharing enabled, the content share icon enabled, an issue that is
     * not a preview, and isPresenterVisible. So it also hides while the fragment is paused, lacks
     * focus or is covered by a fullscreen child.
     */
    private fun updateShareMenuItem() {
        shareMenuItem?.apply {
            val shareAction = issuePagerConfiguration.isSharingEnabled && issuePagerConfiguration.isContentShareIconEnabled
            val notPreview = !(issuePagerConfiguration.isPreview)
            val presenterVisible = isPresenterVisible()
            isVisible = shareAction && notPreview && presenterVisible
        }
    }

    /**
     * In ISSUES mode the TOC button needs an enabled TOC configuration and a visible presenter. In
     * ARTICLES mode it is always hidden. Before the issue loads, tocConfig is null and the button
     * stays hidden.
     */
    private fun updateTocMenuItem() {
        tocMenuItem?.apply {
            isVisible =
                when (presenterMode) {
                    PresenterMode.ISSUES ->
                        (tocConfig?.isTocEnabled ?: false) && isPresenterVisible()
                    PresenterMode.ARTICLES -> false
                }
        }
    }

    /**
     * Sizes the TOC popup from the screen, the activity header and the TOC style. The narrow width
     * is used only when page labels are off and the style is SMALL, or LARGE without thumbnails.
     * Either width is capped at the screen width.
     */
    private val dimensions: TocPopupWindow.Dimensions
        get() {
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            // offset is the header's top on screen and header is its height. Both stay 0 when the
            // activity is not a PurpleActivity or has no header view.
            var offset = 0
            var header = 0
            if (activity is PurpleActivity) {
                (activity as PurpleActivity).headerView?.let { headerView ->
                    val location = IntArray(2)
                    headerView.getLocationOnScreen(location)
                    offset = location[1]
                    header = headerView.height
                }
            }

            // When no header offset was found and the window's fullscreen flag is set, the status
            // bar height is used as the offset instead.
            if (offset == 0 && requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN == View.SYSTEM_UI_FLAG_FULLSCREEN) {
                offset = statusBarHeight
            }

            val orientation = resources.configuration.orientation

            val tocConfig = checkNotNull(tocConfig)
            val tocStyle = tocConfig.style
            val thumbnailsDisabled = !tocConfig.isThumbnailsEnabled
            val pageLabelsDisabled = !tocConfig.isPageLabelsEnabled

            val width: Int =
                if ((tocStyle == TocStyle.SMALL || (tocStyle == TocStyle.LARGE && thumbnailsDisabled)) && pageLabelsDisabled) {
                    Math.min(screenWidth, resources.getDimensionPixelSize(R.dimen.toc_popup_width_small))
                } else {
                    Math.min(screenWidth, resources.getDimensionPixelSize(R.dimen.toc_popup_width))
                }
            // Small screens use the full width in portrait, the computed width in landscape, and
            // the height below the offset. Larger screens also subtract the header, and in
            // portrait the height is further capped at 65 percent of the screen. Example: a 2000
            // px screen with offset 50 and header 150 gives min(1300, 1800) = 1300.
            return if (DeviceUtils.isSmallScreen(context)) {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    TocPopupWindow.Dimensions(screenWidth, screenHeight - offset)
                } else {
                    TocPopupWindow.Dimensions(width, screenHeight - offset)
                }
            } else {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    TocPopupWindow.Dimensions(width, Math.min(screenHeight * 65 / 100, screenHeight - offset - header))
                } else {
                    TocPopupWindow.Dimensions(width, screenHeight - offset - header)
                }
            }
        }

    /**
     * Aligns the popup with the right screen edge. Its top sits just below the header, in window
     * coordinates, when the activity has a header, and at 0 otherwise. A 1080 px screen with a 600
     * px wide popup gives x = 480. The cast relies on hasHeader being true only for a
     * PurpleActivity.
     */
    private fun getPopupPosition(dimensions: TocPopupWindow.Dimensions): TocPopupWindow.Position {
        val activity = requireActivity()
        val screenWidth = resources.displayMetrics.widthPixels
        return if (DeviceUtils.hasHeader(activity)) {
            val headerView = (activity as PurpleActivity).headerView
            val location = intArrayOf(0, 0)
            var headerHeight = 0
            if (headerView != null) {
                headerView.getLocationInWindow(location)
                headerHeight = headerView.height
            }
            TocPopupWindow.Position(screenWidth - dimensions.width, location[1] + headerHeight)
        } else {
            TocPopupWindow.Position(screenWidth - dimensions.width, 0)
        }
    }

    /**
     * Handles jump URLs aimed at this issue. JUMP_TO_CONTENT carries a content id or alias plus an
     * optional sub-content; JUMP_TO_ISSUE carries only the id or alias. The URI fragment names the
     * element, and the align query parameter sets its alignment. Returns false when the URL is not
     * a jump, targets another issue or finds nothing, so callers can try other handling.
     */
    private fun handleJumpToElementAction(actionUri: Uri): Boolean {
        val url = actionUri.toString()
        val matcher = ActionUrlPatterns.JUMP_TO_CONTENT.matcher(url)
        val idMatcher = ActionUrlPatterns.JUMP_TO_ISSUE.matcher(url)
        val contentIdOrAlias: String
        var subContentAlias: String? = null

        when {
            matcher.matches() -> {
                // A missing group becomes an empty string for the checks below.
                contentIdOrAlias = matcher.group(1) ?: ""
                subContentAlias = matcher.group(2)
            }
            idMatcher.matches() -> {
                contentIdOrAlias = idMatcher.group(1) ?: ""
            }
            else -> {
                return false
            }
        }
        val aliasPattern = ActionUrlPatterns.ALIAS
        val aliasMatcher = aliasPattern.matcher(contentIdOrAlias)
        // An alias must equal the adapter issue's alias, with a missing alias compared as an empty
        // string. The literal "current" skips the check. Anything else is treated as an id and
        // compared with the configuration's content id converted to an issue id.
        if (aliasMatcher.matches()) {
            val alias = aliasMatcher.group(1)
            val currentContentAlias = pagerAdapter?.issue?.alias
            if (alias != (currentContentAlias ?: "")) {
                return false
            }
        } else if ("current" != contentIdOrAlias) {
            val currentContentId = ContentIds.toIssueId(issuePagerConfiguration.contentId)
            if (contentIdOrAlias != currentContentId) {
                return false
            }
        }

        TAG.trace { "handleJumpToElementAction: $actionUri" }

        val subContentId = actionUri.fragment
        val align = JumpToElementAlignment.parse(actionUri.getQueryParameter("align"))

        // With no sub-content given, "current" alone is not a jump. An element id is then searched
        // for on the bundle's content at page index 0.
        if (subContentAlias.isNullOrBlank()) {
            if ("current" == contentIdOrAlias) {
                return false
            }
            if (!subContentId.isNullOrBlank()) {
                val index = issuePagerConfiguration.contentBundle.index
                val firstContent = index.findContentByPageIndex(0)
                if (firstContent != null) {
                    jumpToContentWithElement(firstContent, JumpTarget.of(subContentId, align))
                    return true
                }
                TAG.warn { "No content found for subContentAlias: $subContentAlias" }
            }
        } else {
            // change content first, then scroll to given element inside storytelling fragment
            if ("current" == subContentAlias) {
                // A "current" sub-content stays on the shown page. Without an element id there is
                // nothing to scroll to, but the URL still counts as handled.
                if (subContentId.isNullOrBlank()) {
                    return true
                }
                jumpToElement(subContentId, align)
                return true
            }
            val index = issuePagerConfiguration.contentBundle.index
            val subAliasMatcher = aliasPattern.matcher(subContentAlias)
            val pageIndexMatcher = ActionUrlPatterns.PAGE_INDEX.matcher(subContentAlias)

            // The sub-content is resolved as a URL-decoded alias first, then as a page index, then
            // as a content id. For example, a value that matches PAGE_INDEX with group "3"
            // resolves through findContentByPageIndex(3).
            val newContent: Content?
            if (subAliasMatcher.matches()) {
                val alias = subAliasMatcher.group(1)
                newContent = index.findContentByAlias(Uri.decode(alias ?: ""))
            } else if (pageIndexMatcher.matches()) {
                val pageIndex = pageIndexMatcher.group(1)
                newContent = index.findContentByPageIndex((pageIndex ?: "").toInt())
            } else {
                newContent = index.findContentById(subContentAlias)
            }
            if (newContent != null) {
                jumpToContentWithElement(newContent, JumpTarget.of(subContentId, align))
                return true
            }
            TAG.warn { "Invalid subContentAlias: $subContentAlias" }
        }
        return false
    }

    /**
     * Chooses what to share. With sharing and aggregated sharing both on, a single content that is
     * shareable is shared as a page, any shareable contents open the multi-page dialog, and none
     * fall back to the whole issue. Example: 5 contents, 2 with sharing data, no forcing gives a
     * count of 2 and opens the multi-page dialog. Otherwise the current page is tried first, and
     * the issue is shared when sharing is off or the page share fails.
     */
    private fun handleShareAction(shareable: Issue, currentContent: Content) {
        val configuration = viewModel.issuePagerConfiguration
        val forceContentSharing = configuration.isForceContentSharingEnabled
        val sharingEnabled = configuration.isSharingEnabled

        if (sharingEnabled && configuration.isAggregatedSharingEnabled) {
            // depending on the configuration and the number of shareable issue contents
            // we differentiate between page, multi page or issue share.
            val contentBundle = configuration.contentBundle
            val index = contentBundle.index
            val totalCount = contentBundle.index.contents.size
            // Forced content sharing counts every content as shareable, whether or not it has
            // sharing data.
            val shareableCount = if (forceContentSharing) {
                totalCount
            } else {
                index.contents.filter {
                    it.sharing != null
                }.size
            }

            if (totalCount == 1 && shareableCount == 1) {
                shareContentByAlias(currentContent, ".")
            } else if (shareableCount > 0) {
                // share aggregated share page list
                showMultiPageShare(currentContent)
            } else {
                // fall back to default: share the current issue
                shareIssue(shareable)
            }
        } else if (!sharingEnabled || !shareContentByAlias(currentContent, ".")) {
            shareIssue(shareable)
        }
    }

    /**
     * Walks up to the nearest MultiIssueContentPresenterFragment and returns false when there is
     * none. Otherwise it returns whether this issue's position in getIssues() (-1 if absent)
     * equals getSelectedIndex().
     */
    private fun isCurrentIssue(): Boolean {
        var parent = parentFragment
        while (parent != null && parent !is MultiIssueContentPresenterFragment) {
            parent = parent.parentFragment
        }
        val currentFragment = parent as MultiIssueContentPresenterFragment? ?: return false
        val fragmentPosition = currentFragment.getIssues().indexOfFirst { it.id == issuePagerConfiguration.issueId }
        return fragmentPosition == currentFragment.getSelectedIndex()
    }

    /**
     * A page in the excluded container takes precedence. Otherwise the adapter's current page is
     * used, and nothing happens when it is not a StorytellingFragment.
     */
    private fun jumpToElement(subContentId: String, align: JumpToElementAlignment) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.excluded_page_container)
        if (currentFragment is StorytellingFragment) {
            currentFragment.jumpToElement(subContentId, align)
        } else {
            (pagerAdapter?.currentPage?.first as StorytellingFragment?)?.jumpToElement(subContentId, align)
        }
    }

    /**
     * Resolves the id through the bundle index. An unknown id is only logged and leaves the view
     * unchanged.
     */
    private fun jumpToPage(contentId: String) {
        val bundle = issuePagerConfiguration.contentBundle
        val index = bundle.index
        val newContent = index.findContentById(contentId)
        if (newContent == null) {
            TAG.warn { "Invalid target id: $contentId" }
            return
        }
        jumpToContent(newContent)
    }

    /**
     * Same as jumpToPage, but looks the target up by page index.
     */
    private fun jumpToPageIndex(pageIndex: Int) {
        val bundle = issuePagerConfiguration.contentBundle
        val index = bundle.index
        val newContent = index.findContentByPageIndex(pageIndex)
        if (newContent == null) {
            TAG.warn { "Invalid pageIndex: $pageIndex" }
            return
        }
        jumpToContent(newContent)
    }

    /**
     * Hides the loading spinner and shows the pager. setIssue calls this before it picks a page.
     */
    private fun showPages() {
        requireBinding().progressPagesLoading.visibility = View.GONE
        requireBinding().pagerStorytellingPages.visibility = View.VISIBLE
    }

    /**
     * Writes this content id and the current page index into the state. An excluded page's own
     * index wins, with 0 if it has no content. Otherwise the pager's current item is mapped
     * through the adapter's contents. The page entry is skipped when the adapter, the binding or a
     * valid index is missing.
     */
    private fun saveCurrentPageState(state: StorytellingState) {
        state.putString("STATE_CONTENT_ID", contentId)

        val fragment: Fragment? = childFragmentManager.findFragmentById(R.id.excluded_page_container)
        if (fragment is StorytellingFragment) {
            state.putLong("STATE_CURRENT_PAGE", (fragment.content?.pageIndex ?: 0).toLong())
            return
        }
        val contents = pagerAdapter?.contents ?: return
        val currentIndex = binding?.pagerStorytellingPages?.currentItem ?: return
        if (contents.size > currentIndex) {
            state.putLong("STATE_CURRENT_PAGE", contents[currentIndex].pageIndex.toLong())
        }
    }

    /**
     * Sets this fragment's maximum lifecycle in its parent's fragment manager: RESUMED when true,
     * STARTED when false. While capped, onResume does not run and isPresenterVisible returns
     * false, so the menu and action URLs treat the pager as inactive.
     */
    private fun setFragmentLifecycle(resumed: Boolean) {
        val fragmentManager = parentFragmentManager
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
            "Invalid usage: Can only be called from main thread"
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.setMaxLifecycle(this, if (resumed) Lifecycle.State.RESUMED else Lifecycle.State.STARTED)
        transaction.commit()
    }

    private fun jumpToContent(content: Content) {
        showContent(content, true, null)
    }

    private fun jumpToContentWithElement(content: Content, jumpTarget: JumpTarget) {
        showContent(content, true, jumpTarget)
    }

    /**
     * Excluded pages go into excluded_page_container; paged content is shown through the
     * ViewPager. A jump target is applied at once when the page is already shown. Otherwise it is
     * passed to the new fragment, or stored in the adapter until the page at that position exists.
     */
    private fun showContent(content: Content, addToBackStack: Boolean, jumpTarget: JumpTarget? = null) {
        val fragmentManager = childFragmentManager
        val adapter = checkNotNull(pagerAdapter)
        if (content.isExcludeFromPaging) {
            val containerId = R.id.excluded_page_container
            val currentFragment = fragmentManager.findFragmentById(containerId)
            // The same excluded page is already shown, so only the jump is applied. No transaction
            // runs, and repeated links do not pile up back stack entries.
            if (currentFragment is StorytellingFragment && currentFragment.content?.id == content.id) {
                if (jumpTarget != null) {
                    currentFragment.jumpToElement(jumpTarget.elementId, jumpTarget.alignment)
                }
                return
            }
            val builder = StorytellingFragment.ConfigArguments()
            builder.setContent(content)
            builder.backgroundColor = ContextCompat.getColor(requireContext(), R.color.storytelling_background)
            builder.isPreviewContent = issuePagerConfiguration.isPreview
            builder.isPurchasedContent = issue.issue.isPurchased
            val storytellingFragment = storytellingFragmentFactory.createStorytellingFragment(builder)
            // The jump is requested on the new fragment before it is committed to the container.
            if (jumpTarget != null) {
                storytellingFragment.jumpToElement(jumpTarget.elementId, jumpTarget.alignment)
            }
            check(Looper.getMainLooper().thread == Thread.currentThread()) {
                "Invalid usage: Can only be called from main thread"
            }
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(containerId, storytellingFragment)
            if (addToBackStack) {
                transaction.addToBackStack("EXCLUDED_PAGE")
            }
            transaction.commit()
            // Running the transaction at once makes the new fragment findable in the container
            // before the lifecycle cap is set, so getCurrentContent and jumpToElement see it
            // straight away.
            fragmentManager.executePendingTransactions()
            setFragmentLifecycle(false)
        } else {
            // indexOf maps the content to its position in the adapter's paged list, which is also
            // the pager position.
            val position = adapter.contents.indexOf(content)
            // Leaving an excluded page: its back stack is popped completely, and a fragment still
            // in the container, such as one added without a back stack entry, is removed at once.
            // getCurrentContent then falls back to the pager.
            if (fragmentManager.backStackEntryCount > 0) {
                FragmentUtils.popBackStackCompletely(fragmentManager)
            }
            val excludedFragment = fragmentManager.findFragmentById(R.id.excluded_page_container)
            if (excludedFragment != null) {
                fragmentManager.beginTransaction().remove(excludedFragment).commitNowAllowingStateLoss()
            }
            val pager = requireBinding().pagerStorytellingPages
            // Asks the nearest MultiIssueContentPresenterFragment ancestor, if there is one, to
            // pop back to its issue pager.
            var parent = parentFragment
            while (parent != null && parent !is MultiIssueContentPresenterFragment) {
                parent = parent.parentFragment
            }
            (parent as MultiIssueContentPresenterFragment?)?.popToIssuePager()
            // Setting currentItem to the item already shown fires no page change. So in that case
            // the jump and the RESUMED cap are applied here directly. Otherwise the pending jump
            // is stored before currentItem changes, so the adapter can apply it to the page at
            // that position.
            if (pager.currentItem == position) {
                if (jumpTarget != null) {
                    (adapter.currentPage?.first as StorytellingFragment?)?.jumpToElement(jumpTarget.elementId, jumpTarget.alignment)
                }
                setFragmentLifecycle(true)
            } else {
                if (jumpTarget != null) {
                    adapter.setPendingJumpTarget(position, jumpTarget)
                }
                pager.currentItem = position
            }
        }
    }

    /**
     * Starts an ACTION_VIEW activity that grants read permission on the URI, so a content URI from
     * IssueFileProvider can be read by the receiving app. A missing handler app is only logged.
     */
    private fun openExternalUrl(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            TAG.error(e) { "Could not open external url: ${e.message}" }
        }
    }

    /**
     * Navigates to the global web fragment destination, passing the loaded issue's web context.
     * Does nothing before the adapter has an issue.
     */
    private fun openWebFragment(
        uri: Uri,
        toolbarVisible: Boolean,
        reloadVisible: Boolean,
        navigationVisible: Boolean,
        titleVisible: Boolean,
        modal: Boolean,
        allowOpenExternally: Boolean
    ) {
        val url = uri.toString()
        val issue = pagerAdapter?.issue ?: return
        val bundle = WebContexts.createBundle(issue)
        val webFragmentContext = WebFragmentContext(bundle)
        val directions = NavGraphDirections.actionGlobalWebFragment(
            url, null, "", toolbarVisible, reloadVisible, navigationVisible, titleVisible,
            allowOpenExternally, modal, webFragmentContext
        )
        NavHostFragment.findNavController(this).navigate(directions)
    }

    /**
     * Starts the share chooser, then tracks an IssueShareEvent. The event carries the tracking
     * config's parameters plus those of the nearest TrackingParametersProvider ancestor, with keys
     * upper-cased in Locale.ROOT. Any exception is logged and ends the method, so no event is
     * tracked when starting the share fails.
     */
    private fun openIssueShareDialog(url: String, contentId: String, contentName: String) {
        try {
            val activity = requireActivity()
            startActivity(ShareIntents.create(url, activity))
            val parameters = HashMap<String, String>()
            var fragment = parentFragment
            while (fragment !is TrackingParametersProvider && fragment != null) {
                fragment = fragment.parentFragment
            }
            if (fragment != null) {
                parameters.putAll((fragment as TrackingParametersProvider).trackingParameters)
            }
            val trackingConfig = openContentParams.trackingConfig
            val issue = pagerAdapter?.issue!!
            val event = IssueShareEvent(contentId, contentName, issue, trackingConfig.parameters)
            for ((key, value) in parameters) {
                event.addParameter(key.uppercase(Locale.ROOT), value)
            }
            trackingManager.trackEvent(event)
        } catch (e: Exception) {
            TAG.warn { "Could not open issue share dialog" }
        }
    }

    /**
     * The dialog's TAG lets FragmentUtils skip creating a second dialog when one is already
     * attached.
     */
    private fun openMultiPageShareDialog(pageId: String) {
        FragmentUtils.showDialogIfNotShown(childFragmentManager, MultiPageShareDialogFragment.TAG) {
            MultiPageShareDialogFragment.newInstance(pageId)
        }
    }

    private fun openPageShareDialog(url: String) {
        try {
            val activity = requireActivity()
            startActivity(ShareIntents.create(url, activity))
        } catch (e: Exception) {
            TAG.warn { "Could not open page share dialog" }
        }
    }

    /**
     * Replaces any open popup, tracks the TOC screen view, and sizes and places the new popup. It
     * then copies the window's system UI flags to the popup so it keeps the same fullscreen state,
     * and tracks a preview or regular TOC event. It needs a loaded issue: the adapter issue is
     * read with !!, and dimensions needs tocConfig.
     */
    private fun showTocPopup() {
        tocPopup?.dismiss()
        tocPopup = null
        val issue = pagerAdapter?.issue!!
        val parameters = openContentParams.trackingConfig.parameters
        presenterContext.trackingManager.trackScreenView(TocView(contentId, contentName, issue))
        val activity: Activity = requireActivity()
        val dimensions = dimensions
        val position = getPopupPosition(dimensions)
        val popup = TocPopupWindow(
            context, this, contentBundle, purpleContentProviderProvider.get(), tocConfig, getCurrentContent(), dimensions
        )
        popup.showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.NO_GRAVITY, position.x, position.y)
        popup.contentView.systemUiVisibility = activity.window.decorView.systemUiVisibility
        popup.setOnDismissListener { tocPopup = null }
        val contentId = issuePagerConfiguration.contentId
        val contentName = issuePagerConfiguration.contentName
        if (issuePagerConfiguration.isPreview) {
            trackingManager.trackEvent(PreviewTocOpenedEvent(contentId, contentName, issue, parameters))
        } else {
            trackingManager.trackEvent(TocOpenedEvent(contentId, contentName, issue, parameters))
        }
        tocPopup = popup
    }

    /**
     * A URI without a scheme is a path inside the issue: leading slashes are trimmed, so
     * "/img/a.html" and "img/a.html" give the same issue-content URI. A web URI opens as it is.
     * Any other scheme returns false so the caller can pass it on. Immersive mode hides the
     * toolbar, navigation and title; these web views always open modal without a reload button.
     */
    private fun openUri(uri: Uri, allowOpenExternally: Boolean, immersiveMode: Boolean): Boolean {
        val scheme = uri.scheme
        if (scheme.isNullOrEmpty()) {
            val url = uri.toString()
            openWebFragment(
                IssueContentRequestHandler.createUri(ContentBaseUrls.forContent(contentId), url.trimStart('/')),
                !immersiveMode, false, !immersiveMode, !immersiveMode, true, allowOpenExternally
            )
        } else {
            if (!UriUtils.isWebUri(uri)) {
                return false
            }
            openWebFragment(uri, !immersiveMode, false, !immersiveMode, !immersiveMode, true, allowOpenExternally)
        }
        return true
    }

    /**
     * Blank URLs are ignored.
     */
    private fun openExternalLink(url: String) {
        if (!url.isBlank()) {
            ActivityUtils.openExternalUrl(activity, url)
        }
    }

    /**
     * Shown only when bookmarking is available and the issue is not a preview. The item is also
     * re-enabled here, because a bookmark toggle in onOptionsItemSelected disables it.
     */
    private fun setBookmarkMenuVisible(visible: Boolean) {
        bookmarkMenuItem?.apply {
            setVisible(visible && !(issuePagerConfiguration.isPreview))
            setEnabled(true)
        }
    }

    /**
     * Serves the ADD_BOOKMARK action URL. It captures a screenshot and the reading state, then
     * asks the view model to add a bookmark for the current content; this path never removes one.
     * Nothing happens before the issue has loaded.
     */
    private fun addBookmark() {
        val bitmap = createScreenshot()
        val content = getCurrentContent()
        val storytellingState = getStorytellingState()
        val issue = pagerAdapter?.issue
        if (issue != null) {
            viewModel.updateBookmark(issue, content, bitmap, IssuePagerFragmentViewModel.BookmarkAction.ADD_ALWAYS, storytellingState)
        }
    }

    /**
     * A boolean resource picks the icon: either the second drawable, used untinted, or the first
     * drawable tinted with menu_icon_tint.
     */
    private fun setMenuItemIcon(item: MenuItem, useOriginalIcon: Int, icon: Int, originalIcon: Int) {
        if (resources.getBoolean(useOriginalIcon)) {
            item.setIcon(originalIcon)
        } else {
            item.setIcon(icon)
            item.icon = Drawables.tint(context, item.icon, R.color.menu_icon_tint)
        }
    }

    /**
     * Draws the fragment's view into a bitmap as wide as its visible rect. In any orientation
     * other than landscape the height is three quarters of the width, so a 1080 px wide view gives
     * a 1080 x 810 bitmap of the view's top part. In landscape the visible height is used. Returns
     * null when there is no view or the visible area is empty.
     */
    private fun createScreenshot(): Bitmap? {
        val rect = Rect()
        val view = view
        if (view != null) {
            view.getLocalVisibleRect(rect)
            val width = rect.width()
            val height = rect.height()
            if (width > 0 && height > 0) {
                val bitmap = Bitmap.createBitmap(
                    width,
                    if (view.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) (width * 0.75f).roundToInt() else height,
                    Bitmap.Config.ARGB_8888
                )
                view.draw(Canvas(bitmap))
                return bitmap
            }
            TAG.warn { "Invalid view size for screenshot: $width x $height" }
        } else {
            TAG.warn { "No view available for screenshot" }
        }
        return null
    }

    /**
     * Binds the loaded issue to the adapter and picks the first page, trying these in order.
     * First, an initial page from the arguments on first start. Second, a stored reading state,
     * used only on first start, when no initial page index or element is given, and never for
     * previews. Third, the saved instance state's page. Fourth, an excluded first content. Last,
     * pager page 0. Finally it tracks the presented issue and refreshes the menu.
     */
    private fun setIssue(issue: Issue) {
        val adapter = checkNotNull(pagerAdapter)
        val initialPage = requireArguments().getParcelable<OpenContentParams.InitialIssueInfo.InitialPageInfo>("initial_page")
        var jumpTarget: JumpTarget? = null
        val initialElement = initialPage?.elementInfo
        showPages()
        val savedState = savedInstanceState
        val isFirstStart = savedState == null
        val storytellingState: StorytellingState? =
            if (initialPage?.pageIndex == null && initialElement == null && isFirstStart && !issuePagerConfiguration.isPreview) {
                // loadState returns the bytes stored under this content id. A state that cannot be
                // read is logged and ignored.
                val bytes = presenterContext.stateStore.loadState(contentId)
                if (bytes != null) {
                    try {
                        StorytellingState.fromByteArray(bytes)
                    } catch (e: IOException) {
                        TAG.warn { "Could not restore storytelling state: ${e.message}" }
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        val index = contentBundle.index
        adapter.setIssue(issue, index)
        requireBinding().pagerStorytellingPages.requestLayout()
        val contents = index.contents
        val hasContents = contents.isNotEmpty()
        // The initial page is resolved by id, then alias, then page index, whichever is set first.
        // If it does not resolve, none of the later branches run either.
        if (isFirstStart && initialPage != null) {
            val id = initialPage.id
            val alias = initialPage.alias
            val pageIndex = initialPage.pageIndex
            val content = when {
                id != null -> index.findContentById(id)
                alias != null -> index.findContentByAlias(alias)
                pageIndex != null -> index.findContentByPageIndex(pageIndex)
                else -> null
            }
            if (content != null) {
                val elementInfo = initialPage.elementInfo
                if (elementInfo != null) {
                    // Maps the launch alignment one to one onto the storytelling engine's
                    // alignment.
                    val alignment = when (elementInfo.alignment) {
                        ContentElementAlignment.TOP_LEFT -> JumpToElementAlignment.TOP_LEFT
                        ContentElementAlignment.TOP_CENTER -> JumpToElementAlignment.TOP_CENTER
                        ContentElementAlignment.TOP_RIGHT -> JumpToElementAlignment.TOP_RIGHT
                        ContentElementAlignment.CENTER_LEFT -> JumpToElementAlignment.CENTER_LEFT
                        ContentElementAlignment.CENTER_CENTER -> JumpToElementAlignment.CENTER_CENTER
                        ContentElementAlignment.CENTER_RIGHT -> JumpToElementAlignment.CENTER_RIGHT
                        ContentElementAlignment.BOTTOM_LEFT -> JumpToElementAlignment.BOTTOM_LEFT
                        ContentElementAlignment.BOTTOM_CENTER -> JumpToElementAlignment.BOTTOM_CENTER
                        ContentElementAlignment.BOTTOM_RIGHT -> JumpToElementAlignment.BOTTOM_RIGHT
                    }
                    jumpTarget = JumpTarget.of(elementInfo.elementId, alignment)
                }
                showContent(content, false, jumpTarget)
            }
        } else if (storytellingState != null && storytellingState.contains("STATE_CURRENT_PAGE")) {
            // The -1 default never applies, because the key was just checked. When the stored page
            // is a paged one at position 0, onPageSelected is called by hand, since showing the
            // item that is already current fires no page change.
            val content = index.findContentByPageIndex(storytellingState.getLong("STATE_CURRENT_PAGE", -1L).toInt())
            if (content != null) {
                showContent(content, false)
                if (!content.isExcludeFromPaging && adapter.contents.indexOf(content) == 0) {
                    onPageSelected(0)
                }
            }
        } else if (savedState != null && savedState.containsKey("STATE_CURRENT_PAGE")) {
            // The instance state only moves the pager; no jump target or lifecycle change is
            // involved.
            index.findContentByPageIndex(savedState.getLong("STATE_CURRENT_PAGE", -1L).toInt())?.let { requireBinding().pagerStorytellingPages.currentItem = adapter.contents.indexOf(it) }
        } else if (hasContents && contents[0].isExcludeFromPaging) {
            // An excluded first page is shown in the container without a back stack entry.
            val page = contents[0]
            showContent(page, false)
        } else if (hasContents) {
            // Position 0 needs no pager move; calling onPageSelected only refreshes the menu.
            onPageSelected(0)
        }
        val parameters = issue.publication.trackingParameters + issue.trackingParameters
        trackingManager.trackScreenView(IssuePresentedView(contentId, contentName, parameters))
        requireActivity().invalidateOptionsMenu()
    }

    private fun setTocConfigState(config: TocConfiguration) {
        tocConfig = config
        updateTocMenuItem()
    }

    private fun requireBinding(): FragmentIssuePagerBinding {
        return binding!!
    }

    /**
     * "." means the given content; any other non-blank alias is looked up in the bundle. A share
     * starts only when that content has sharing data or forced content sharing is on. Returns true
     * once the share dialog was requested, and false for a blank alias, missing content or nothing
     * to share.
     */
    private fun shareContentByAlias(content: Content?, pageAlias: String): Boolean {
        val configuration = viewModel.issuePagerConfiguration
        if (!pageAlias.isBlank()) {
            val contentByAlias = if ("." != pageAlias) {
                configuration.contentBundle.index.findContentByAlias(pageAlias)
            } else {
                content
            }
            if (contentByAlias != null) {
                val sharing = contentByAlias.sharing
                val forceContentSharing = configuration.isForceContentSharingEnabled
                if (sharing != null || forceContentSharing) {
                    val shareUrl = sharingManager.getContentShareUrl(
                        contentByAlias.id, contentByAlias.alias, sharing, configuration.issueId
                    )
                    openPageShareDialog(shareUrl)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Uses the issue share URL for the configuration's content id. A null URL means nothing is
     * shared and nothing is tracked.
     */
    private fun shareIssue(issue: Issue) {
        val contentId = viewModel.issuePagerConfiguration.contentId
        val contentName = issue.contentName
        val shareUrl = sharingManager.getIssueShareUrl(contentId)
        if (shareUrl != null) {
            openIssueShareDialog(shareUrl, contentId, contentName)
        }
    }

    /**
     * Content without an id cannot be offered in the multi-page share dialog.
     */
    private fun showMultiPageShare(content: Content) {
        val id = content.id ?: return
        openMultiPageShareDialog(id)
    }

    /**
     * An excluded page in the container takes precedence. Otherwise the pager position indexes the
     * bundle contents with excluded pages filtered out, which lines up with the paged list. No
     * view or an out-of-range position gives null. Example: contents [A, B excluded, C] with pager
     * item 1 gives C.
     */
    private fun getCurrentContent(): Content? {
        val fragment = childFragmentManager.findFragmentById(R.id.excluded_page_container)
        return when (fragment) {
            is StorytellingFragment -> fragment.content
            else -> {
                val currentIndex = binding?.pagerStorytellingPages?.currentItem ?: return null
                return contentBundle.index.contents
                    .filter { !it.isExcludeFromPaging }
                    .getOrNull(currentIndex)
            }
        }
    }

    private fun showBookmarkAddedToastMessage() {
        showToast(R.string.bookmark_added)
    }

    private fun showBookmarkRemovedToastMessage() {
        showToast(R.string.bookmark_removed)
    }

    /**
     * Inflates a custom toast layout and places it near the top, offset 105 dp from the top edge.
     */
    private fun showToast(@StringRes message: Int) {
        val layout = layoutInflater.inflate(R.layout.toast_bookmark, null)
        layout.findViewById<TextView>(R.id.toast_message).setText(message)

        val toast = Toast(requireContext())
        toast.setView(layout)
        toast.setGravity(Gravity.TOP, 0, DeviceUtils.dpToPx(requireContext(), 105.0f))
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Logs the error and, when a view exists, navigates up away from the issue that failed to
     * load.
     */
    private fun showError(e: Throwable) {
        TAG.error(e) { "Error while loading issue" }
        if (view != null) {
            NavHostFragment.findNavController(this@IssuePagerFragment).navigateUp()
        }
    }

    private fun showLoadingProgress() {
        requireBinding().progressPagesLoading.visibility = View.VISIBLE
    }

    /**
     * Drawing the view must happen on the main thread, so this suspend function switches there
     * before taking the screenshot.
     */
    override suspend fun getScreenshotOfCurrentPage(): Bitmap? {
        return withContext(Dispatchers.Main) {
            createScreenshot()
        }
    }

    override suspend fun getCurrentIssue(): Issue? {
        return pagerAdapter?.issue
    }

    override suspend fun getCurrentPageContent(): Content? {
        return getCurrentContent()
    }

    override val contentPresenter: ContentPresenter
        get() = presenterContext.contentPresenter

    /**
     * Once scrolling settles, each StorytellingFragment among the children gets updateVisibleArea
     * with a new, empty Rect.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            val rect = Rect()
            for (fragment in childFragmentManager.fragments) {
                if (fragment is StorytellingFragment) {
                    fragment.updateVisibleArea(rect)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                NavHostFragment.findNavController(this).navigateUp()
            }

            // The item is disabled during the toggle. It comes back once the bookmark state flow
            // reports in onPrepareOptionsMenu, or when setBookmarkMenuVisible runs, so a quick
            // second tap cannot toggle twice.
            R.id.menu_bookmark -> {
                val bitmap = createScreenshot()
                val content = getCurrentContent()
                val storytellingState = getStorytellingState()

                pagerAdapter?.issue
                    ?.let { shareable ->
                        item.isEnabled = false
                        viewModel.updateBookmark(shareable, content, bitmap, IssuePagerFragmentViewModel.BookmarkAction.TOGGLE, storytellingState)
                    }
            }

            R.id.menu_toc -> {
                showTocPopup()
            }

            R.id.menu_share -> {
                val shareable = pagerAdapter?.issue
                val currentContent: Content? = getCurrentContent()
                if (shareable != null && currentContent != null) {
                    handleShareAction(shareable, currentContent)
                }
            }

            // The print file is loaded on the IO dispatcher through the content provider, then
            // handed to the system PrintManager through a PdfPrintDocumentAdapter with default
            // print attributes. The job runs in lifecycleScope, so it is cancelled if the fragment
            // is destroyed first, and it stops early when no PrintManager is available.
            R.id.menu_print -> {
                val content = getCurrentContent()
                val urlToBePrinted = content?.customData?.let { customData ->
                    val customDataObject = JavaScriptApiUtil.parseAs<IssuePageCustomData>(customData)
                    customDataObject?.printFile
                }
                if (urlToBePrinted != null) {
                    lifecycleScope.launch {
                        val activity = requireActivity()
                        val printManager = ContextCompat.getSystemService(activity, PrintManager::class.java)
                            ?: return@launch
                        val file = withContext(Dispatchers.IO) {
                            purpleContentProviderProvider.get().loadFile(urlToBePrinted)
                        }
                        val pdfPrintDocumentAdapter = PdfPrintDocumentAdapter(contentName, file)
                        val attributes: PrintAttributes = PrintAttributes.Builder().build()
                        printManager.print(contentName, pdfPrintDocumentAdapter, attributes)
                    }
                }
            }

            else -> {
                // Unknown items go to the base class. Every handled item returns true, even when
                // it ended up doing nothing.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Builds a fresh state holding the content id and the current page index; bookmark calls pass
     * it to the view model.
     */
    fun getStorytellingState(): StorytellingState {
        val state = StorytellingState()
        saveCurrentPageState(state)
        return state
    }

    /**
     * Only asks for a menu rebuild; onPrepareOptionsMenu then reads the new current content.
     */
    override fun onPageSelected(position: Int) {
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Restarts bookmark state collection for the current content. Earlier collectors are cancelled
     * through supervisorJob, so only one flow updates the bookmark item. A flow error ends
     * collection without changing the item. TOC and share visibility are recomputed even when
     * there is no current content.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val content = getCurrentContent()
        if (content != null) {
            supervisorJob.cancelChildren()
            menuScope.launch {
                viewModel.bookmarkState(content)
                    .catch { }
                    .collect { isBookmarked ->
                        bookmarkMenuItem?.isEnabled = true
                        if (isBookmarked) {
                            setBookmarkAddState()
                        } else {
                            setBookmarkRemoveState()
                        }
                    }
            }
        }
        updateTocMenuItem()
        updateShareMenuItem()
    }

    /**
     * Returns CONTENT_PAGE_TITLE for the pager's current item, read from the bundle contents at
     * that position. A position past the end of the list gives an empty map, and a content without
     * a title gives an empty string. Needs a bound view.
     */
    fun getPageTitleParams(): Map<String, String> {
        val analyticsParams: MutableMap<String, String> = HashMap<String, String>(1)
        val contents = contentBundle.index.contents
        val currentPage = requireBinding().pagerStorytellingPages.currentItem
        if (currentPage < contents.size) {
            val content: Content? = contents[currentPage]
            if (content != null) {
                analyticsParams["CONTENT_PAGE_TITLE"] = ContentBundleUtils.getTitle(content.titles) ?: ""
            }
        }
        return analyticsParams
    }

    /**
     * Runs each time the fragment reaches RESUMED, including when the cap is lifted after an
     * excluded page closes. It tracks the current page as presented, one ArticleRead event per
     * entry in the page's articlesInView, and the issue as opened.
     */
    override fun onResume() {
        super.onResume()
        getCurrentContent()?.let { content ->
            // track ContentPresented
            trackingManager.trackScreenView(ContentPresentedView(contentId, contentName, content))

            // track ArticleRead events
            val customData = content.customData
            val pageCustomData = JavaScriptApiUtil.parseAs<IssuePageCustomData>(customData)
            pageCustomData?.articlesInView.orEmpty().forEach { (key, value) ->
                trackingManager.trackEvent(ArticleReadEvent(contentId, contentName, content, key, value))
            }

            pagerAdapter?.issue?.let { issueShareable ->
                val trackingConfig = openContentParams.trackingConfig
                // track OpenIssue
                trackingManager.trackScreenView(IssueOpenedView(trackingConfig.trigger, issueShareable, trackingConfig.parameters))
            }
        }
        // Clears the adapter's state-saved flag that onSaveInstanceState set.
        pagerAdapter?.setStateSaved(false)
    }

    /**
     * The adapter's flag is set before super saves state, and cleared again in onResume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        pagerAdapter?.setStateSaved(true)
        super.onSaveInstanceState(outState)
    }

    /**
     * The handler is registered only while the fragment is started; onStop removes it before
     * calling super.
     */
    override fun onStart() {
        super.onStart()
        actionUrlManager.addActionUrlHandler(this)
    }

    override fun onStop() {
        actionUrlManager.removeActionUrlHandler(this)
        super.onStop()
    }

    /**
     * Share visibility, the TOC button and the share action URLs all check this, so they stay
     * inactive while paused, unfocused or under a fullscreen child.
     */
    fun isPresenterVisible(): Boolean {
        // If not resumed, we ignore all actions.
        if (!isResumed) {
            return false
        }
        val hasFocus = FragmentUtils.hasFocus(this)
        // We should take action only if we have the focus.
        return when {
            hasFocus -> {
                // Check, that we have no fullscreen shown.
                childFragmentManager.findFragmentById(R.id.fullscreen_container) == null
            }

            else -> false
        }
    }

    override fun onNextIssueClicked() {
        viewModel.showNextIssue()
    }

    /**
     * Every new view reuses the same adapter. Both collectors are suspended while the view
     * lifecycle is below STARTED. In the Loaded branch, tocConfig is set before setIssue because
     * setIssue rebuilds the menu, and TOC visibility reads that config during the rebuild.
     */
    override fun onCustomViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCustomViewCreated(view, savedInstanceState)
        TAG.warn { "onCustomViewCreated" }

        binding = FragmentIssuePagerBinding.bind(view)
        val binding = requireBinding()
        binding.pagerStorytellingPages.run {
            adapter = pagerAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            setAnimationCacheEnabled(false)
            addOnPageChangeListener(this@IssuePagerFragment)
        }
        ProgressBars.setColor(binding.progressPagesLoading, R.color.progress_indicator)

        // Feeds onBackStackChanged, which moves the lifecycle cap whenever excluded pages are
        // pushed or popped. The listener is removed in onCustomViewDestroyed.
        childFragmentManager.addOnBackStackChangedListener(this)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.issueState.collect { state ->
                when (state) {
                    is IssuePagerFragmentViewModel.IssueState.Loading -> showLoadingProgress()
                    is IssuePagerFragmentViewModel.IssueState.Loaded -> {
                        setTocConfigState(state.tocConfiguration)
                        setIssue(state.issue)
                        setBookmarkMenuVisible(state.isBookmarkingAvailable)
                    }
                    is IssuePagerFragmentViewModel.IssueState.Error -> showError(state.error)
                }
            }
        }

        // Each bookmark event shows a toast saying whether the bookmark was added or removed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.bookmarkEvents.collect { added ->
                if (added) {
                    showBookmarkAddedToastMessage()
                } else {
                    showBookmarkRemovedToastMessage()
                }
            }
        }
    }

    /**
     * Cancels menu jobs, dismisses the popup and drops the binding, so nothing here holds views
     * after the view is gone.
     */
    override fun onCustomViewDestroyed() {
        super.onCustomViewDestroyed()
        childFragmentManager.removeOnBackStackChangedListener(this)
        supervisorJob.cancelChildren()
        tocPopup?.dismiss()
        tocPopup = null
        binding = null
    }

    /**
     * Saves the page index of the pager's current item under STATE_CURRENT_PAGE. setIssue restores
     * it when neither an initial page nor a stored reading state applies.
     */
    override fun onCustomSaveInstanceState(outState: Bundle) {
        super.onCustomSaveInstanceState(outState)

        val binding = this.binding
        val currentIndex = binding?.pagerStorytellingPages?.currentItem
        val contentList = pagerAdapter?.contents
        if (currentIndex != null && contentList != null && !contentList.isEmpty()) {
            contentList[currentIndex]?.let { currentContent ->
                outState.putLong("STATE_CURRENT_PAGE", currentContent.pageIndex.toLong())
            }
        }
    }

    override fun onCustomAttach(context: Context) {
        val parent = parentFragment
        if (parent !is ContentLoaderFragment) {
            throw IllegalStateException("parentFragment is not ContentLoaderFragment")
        }
        val builder = parent.contentLoaderComponent.issuePagerFragmentComponentBuilder()
        issuePagerFragmentComponent = builder
            .issuePagerFragmentModule(IssuePagerModule(requireArguments()))
            .fragment(this@IssuePagerFragment)
            .build()
        issuePagerFragmentComponent.inject(this@IssuePagerFragment)
    }

    override fun onJumpToPageIndex(pageIndex: Int) {
        jumpToPageIndex(pageIndex)
    }

    /**
     * Opens the whole issue in place of its preview: at once for purchased content, else once the
     * app store holds a payment for the issue's product.
     */
    override fun onPreviewBannerAction(isPurchasedContent: Boolean) {
        val loader = parentFragment as ContentLoaderFragment
        if (isPurchasedContent || loader.productId?.let { purchasesManager.isPurchased(it) } == true) {
            loader.openPurchasedIssue()
        }
    }

    /**
     * Tracks a content opened from a link: the article click, the presented view, one ArticleRead
     * event per article in view, and, once the issue has loaded, the content-opened view and event
     * with the tracking config's trigger and parameters.
     */
    fun trackContentOpened(content: Content) {
        // track ArticlesClick for content links
        trackingManager.trackEvent(ArticleClickEvent(contentId, contentName, content))
        // track ContentPresented
        trackingManager.trackScreenView(ContentPresentedView(contentId, contentName, content))

        // track ArticleRead events
        val customData = content.customData
        val pageCustomData = JavaScriptApiUtil.parseAs<IssuePageCustomData>(customData)
        pageCustomData?.articlesInView.orEmpty().forEach { (key, value) ->
            trackingManager.trackEvent(ArticleReadEvent(contentId, contentName, content, key, value))
        }

        pagerAdapter?.issue?.let { issueShareable ->
            val trackingConfig = openContentParams.trackingConfig
            trackingManager.trackScreenView(ContentOpenedView(trackingConfig.trigger, issueShareable, content, trackingConfig.parameters))
            trackingManager.trackEvent(ContentOpenedEvent(trackingConfig.trigger, issueShareable, content, trackingConfig.parameters))
        }
    }

    /**
     * Menu items depend on the current page, so they are refreshed only when the adapter's current
     * page position equals the pager's current item.
     */
    override fun onStorytellingFragmentLoaded(fragment: StorytellingFragment) {
        val currentPage = pagerAdapter?.currentPage
        if (currentPage != null) {
            val position = currentPage.second
            val currentItem = requireBinding().pagerStorytellingPages.currentItem
            if (position == currentItem) {
                updateMenuItems()
            }
        }
    }

    /**
     * Dispatches storytelling actions. Page jumps stay inside this issue, URL actions may open web
     * views or external apps, and custom action URLs go to the ActionUrlManager. Unknown actions
     * are ignored.
     */
    override fun onStorytellingAction(action: STAction) {
        TAG.trace { "onStorytellingAction: $action" }

        when (action) {
            is STGoToPageAction -> {
                // The target is a content id, resolved through jumpToPage.
                val targetId = action.pageId
                jumpToPage(targetId)
            }

            is STOpenUrlAction -> {
                val url = action.url
                val actionUri = Uri.parse(url)
                // The URL is first tried as a jump within this issue.
                if (!handleJumpToElementAction(actionUri)) {
                    // Jump URLs come first. Then, unless the action asks to go through the action
                    // URL system, relative and web URLs open in the web view. Anything left goes
                    // to the ActionUrlManager, and a content link event is tracked only if some
                    // handler took it.
                    if (!action.isOpenViaActionUrl && openUri(actionUri, action.allowOpenExternally, action.immersiveMode)) {
                        trackContentLinkEvent(url)
                        return
                    }
                    lifecycleScope.launch {
                        val actionUrl = ActionUrl(actionUri)
                        val handled = actionUrlManager.handleActionUrl(actionUrl)
                        if (!handled) {
                            TAG.warn { "Unhandled storytelling action: $action" }
                        } else {
                            trackContentLinkEvent(url)
                        }
                    }
                } else {
                    // A jump that was handled here is also tracked as a content link.
                    trackContentLinkEvent(url)
                }
            }

            is STOpenWebUrlAction -> {
                val url = action.url

                // The content link event is tracked before the target is checked, so it is also
                // recorded for targets that open nothing.
                trackContentLinkEvent(url)

                when (action.target) {
                    // INTERNAL opens the URL in the in-app web fragment; EXTERNAL hands it to
                    // ActivityUtils. Any other target does nothing, although the link was already
                    // tracked.
                    STOpenWebUrlAction.Target.INTERNAL -> {
                        val isModal = action.mode == STOpenWebUrlAction.Mode.MODAL
                        val toolbarVisible = action.isToolbarVisible
                        // Navigation is forced visible whenever the toolbar is, and this web view
                        // never offers opening the page externally.
                        val navigationVisible = toolbarVisible || action.isNavigationVisible
                        val titleVisible = action.isTitleVisible
                        val reloadVisible = action.isReloadVisible
                        openWebFragment(action.url.toUri(), toolbarVisible, reloadVisible, navigationVisible, titleVisible, isModal, false)
                    }
                    STOpenWebUrlAction.Target.EXTERNAL -> {
                        openExternalLink(action.url)
                    }
                    else -> Unit
                }
            }

            is STCustomActionUrlAction -> {
                // Handed to the ActionUrlManager without tracking and without checking the result.
                val actionUrl = action.actionUrl
                lifecycleScope.launch {
                    actionUrlManager.handleActionUrl(ActionUrl(actionUrl.toUri()))
                }
            }

            is STOpenFileAction -> {
                // Without a context nothing happens. For INTERNAL targets, scheme-less paths
                // become issue content URIs and open in a WebFragment shown through the nearest
                // MultiIssueContentPresenterFragment, not through navigation. For EXTERNAL
                // targets, scheme-less paths become IssueFileProvider URIs. For example,
                // "/docs/a.pdf" becomes "docs/a.pdf" under the issue's base URL.
                val context = context ?: return
                val url = action.url
                var uri = url.toUri()
                trackContentLinkEvent(url)

                when (action.target) {
                    STOpenFileAction.Target.INTERNAL -> {
                        if (uri.scheme.isNullOrBlank()) {
                            uri = IssueContentRequestHandler.createUri(ContentBaseUrls.forContent(contentId), url.trimStart('/'))
                        }
                        val isModal = action.mode == STOpenFileAction.Mode.MODAL
                        val toolbarVisible = action.isToolbarVisible
                        val navigationVisible = toolbarVisible || action.isNavigationVisible
                        val titleVisible = action.isTitleVisible
                        val reloadVisible = action.isReloadVisible
                        val issue = pagerAdapter?.issue ?: return
                        val webFragmentContext = WebFragmentContext(WebContexts.createBundle(issue))
                        val webFragment: Fragment = WebFragment()
                        webFragment.arguments = WebFragmentArgs(
                            uri.toString(),
                            null,
                            "",
                            toolbarVisible,
                            reloadVisible,
                            navigationVisible,
                            titleVisible,
                            false,
                            isModal,
                            webFragmentContext
                        ).toBundle()

                        var fragment: Fragment? = parentFragment
                        while (fragment != null && fragment !is MultiIssueContentPresenterFragment) {
                            fragment = fragment.parentFragment
                        }
                        (fragment as MultiIssueContentPresenterFragment?)?.showFragment(webFragment)
                    }
                    STOpenFileAction.Target.EXTERNAL -> {
                        val scheme = uri.scheme
                        openExternalUrl(
                            if (scheme.isNullOrBlank()) {
                                IssueFileProvider.getUri(context, ContentBaseUrls.forContent(contentId), url.trimStart('/'))
                            } else {
                                uri
                            }
                        )
                    }
                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * Only the selected issue handles URLs; other issues return false so the manager can try
     * another handler. The order matters. SHARE and SHARE_ISSUE need a visible presenter and
     * otherwise fall through. Alias, page index, id and TOC URLs are consumed even when nothing is
     * found. A SHARE_CONTENT URL that shares nothing returns false without trying the bookmark or
     * jump patterns.
     */
    override suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean {
        if (!isCurrentIssue()) {
            return false
        }
        val uri = actionUrl.uri
        val url = uri.toString()
        val contentIdMatcher = ActionUrlPatterns.OPEN_CONTENT_BY_ID.matcher(url)
        val contentAliasMatcher = ActionUrlPatterns.OPEN_CONTENT_BY_ALIAS.matcher(url)
        val pageIndexMatcher = ActionUrlPatterns.OPEN_CONTENT_BY_PAGE_INDEX.matcher(url)
        val addBookmarkMatcher = ActionUrlPatterns.ADD_BOOKMARK.matcher(url)
        val shareContentMatcher = ActionUrlPatterns.SHARE_CONTENT.matcher(url)
        val shareIssueMatcher = ActionUrlPatterns.SHARE_ISSUE.matcher(uri.toString())
        val shareMatcher = ActionUrlPatterns.SHARE.matcher(uri.toString())
        val contentBundle = issuePagerConfiguration.contentBundle
        val index = contentBundle.index

        // Once matched, SHARE is consumed even when the issue or current content is missing.
        if (shareMatcher.matches() && isPresenterVisible()) {
            val shareable = pagerAdapter?.issue
            val currentContent = getCurrentContent()
            if (shareable != null && currentContent != null) {
                handleShareAction(shareable, currentContent)
            }
            return true
        }
        if (shareIssueMatcher.matches() && issuePagerConfiguration.isSharingEnabled && isPresenterVisible()) {
            val shareable = pagerAdapter?.issue
            if (shareable != null) {
                shareIssue(shareable)
            }
            return true
        }
        // An unknown alias, page index or id still returns true, so no other handler gets the URL.
        if (contentAliasMatcher.matches()) {
            val content = index.findContentByAlias(contentAliasMatcher.group(1))
            if (content != null) {
                jumpToContent(content)
            }
            return true
        }
        if (pageIndexMatcher.matches()) {
            // A page index that is not a number leaves the URL unhandled.
            val pageIndex = pageIndexMatcher.group(1)?.toIntOrNull() ?: return false
            val content = index.findContentByPageIndex(pageIndex)
            if (content != null) {
                jumpToContent(content)
            }
            return true
        }
        if (contentIdMatcher.matches()) {
            val content = index.findContentById(contentIdMatcher.group(1))
            if (content != null) {
                jumpToContent(content)
            }
            return true
        }
        // The TOC opens only when the navigation has more than one node. Otherwise only a warning
        // is logged, but the URL is still consumed.
        if (ActionUrlPatterns.SHOW_TOC.matcher(url).matches()) {
            val navigation = ContentBundleUtils.getNavigation(contentBundle)
            if (navigation != null && navigation.navigationNodes.size > 1) {
                showTocPopup()
            } else {
                TAG.warn { "No ToC available for: " + issuePagerConfiguration.contentName }
            }
            return true
        }
        // The captured alias may be "." for the current page, which shareContentByAlias resolves
        // to getCurrentContent.
        if (shareContentMatcher.matches()) {
            val pageAlias = shareContentMatcher.group(1) ?: return false
            if (shareContentByAlias(getCurrentContent(), pageAlias)) {
                return true
            }
        } else {
            if (addBookmarkMatcher.matches()) {
                addBookmark()
                return true
            }
            if (handleJumpToElementAction(uri)) {
                return true
            }
        }
        return false
    }

    /**
     * A successful result for request code 1 that carries a non-negative "index" extra jumps to
     * that page index. Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("index")) {
            val pageIndex = data.getIntExtra("index", -1)
            if (pageIndex > -1) {
                val content = contentBundle.index.findContentByPageIndex(pageIndex) ?: return
                jumpToContent(content)
            }
        }
    }

    override fun onPreviousIssueClicked() {
        viewModel.showPreviousIssue()
    }

    override fun onStorytellingFragmentUnloaded(fragment: StorytellingFragment) {
        // nothing to do
    }

    /**
     * An empty child back stack restores RESUMED, and any entry caps the fragment at STARTED. Menu
     * items are refreshed either way, because the current content may have changed.
     */
    override fun onBackStackChanged() {
        if (pagerAdapter != null) {
            setFragmentLifecycle(childFragmentManager.backStackEntryCount == 0)
        }
        updateMenuItems()
    }

    /**
     * An open TOC popup is resized and repositioned for the new screen size instead of being
     * recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        tocPopup?.let {
            val dimensions = dimensions
            it.updateLayout(getPopupPosition(dimensions), dimensions)
        }
    }

    /**
     * The saved bundle is kept for setIssue, which runs later, once the issue has loaded. The
     * adapter is created here, so storytellingFragmentFactory must already be injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState

        setHasOptionsMenu(true)

        pagerAdapter = StorytellingPagerAdapter(this, storytellingFragmentFactory)
    }

    /**
     * Tells the view model first, then tracks both the issue-end event and the issue-read event
     * for this issue id.
     */
    override fun onEndOfIssueReached() {
        viewModel.onEndOfIssueReached()

        trackingManager.trackEvent(IssueEndReachedEvent(contentId, contentName))
        trackingManager.trackEvent(IssueReadEvent(issuePagerConfiguration.issueId))
    }

    /**
     * The menu is rebuilt on every invalidate, so state from the previous items is carried over
     * where it is kept. Share and TOC start hidden until the update helpers run.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_issue_pager, menu)

        // The print item exists only when print_enabled is set. It keeps the previous item's
        // visibility, so on the first build it stays hidden until updatePrintMenuItem runs.
        if (resources.getBoolean(R.bool.print_enabled)) {
            val item = printMenuItem
            val menuItem = menu.findItem(R.id.menu_print)
            menuItem.isVisible = item?.isVisible ?: false
            setMenuItemIcon(menuItem, R.bool.use_original_print_icon, R.drawable.ic_print, R.drawable.ic_print_original)
            printMenuItem = menuItem
        }

        menu.findItem(R.id.menu_share).apply {
            isVisible = false
            setMenuItemIcon(this, R.bool.use_original_share_icon, R.drawable.ic_share, R.drawable.ic_share_original)
            shareMenuItem = this
        }

        // The bookmark item starts disabled until its state arrives. It reuses the previous item's
        // visibility and icon; on the first build, visibility comes from the configuration
        // instead.
        val previousBookmarkMenuItem = bookmarkMenuItem

        menu.findItem(R.id.menu_bookmark).apply {
            isEnabled = false
            isVisible = if (previousBookmarkMenuItem != null) {
                previousBookmarkMenuItem.isVisible
            } else {
                issuePagerConfiguration.isBookmarkingEnabled && !issuePagerConfiguration.isPreview
            }
            if (previousBookmarkMenuItem != null) {
                icon = previousBookmarkMenuItem.icon
            } else {
                setMenuItemIcon(this, R.bool.use_original_bookmark_icon, R.drawable.ic_bookmark, R.drawable.ic_bookmark_original)
            }
            bookmarkMenuItem = this
        }

        menu.findItem(R.id.menu_toc).apply {
            isVisible = false
            setMenuItemIcon(this, R.bool.use_original_toc_icon, R.drawable.ic_toc, R.drawable.ic_toc_original)
            tocMenuItem = this
        }
    }

    /**
     * Cancels the menu scope itself; after this, menuScope can no longer launch jobs.
     */
    override fun onDestroy() {
        menuScope.cancel()
        super.onDestroy()
    }

    /**
     * Picks the dark or light info page URL and reads its display options from it. The page opens
     * modal when the display mode is EMBEDDED and never offers opening externally.
     */
    override fun onOpenInfoPageClicked(dark: Boolean) {
        val configuration = presenterContext.configuration
        val uri = (if (dark) configuration.infoPageUrlDark else configuration.infoPageUrl).toUri()
        val options = DynamicResourcesActionUrlParser.parseOptions(ActionUrl(uri), false, true)
        val modal = options.displayMode == DisplayMode.EMBEDDED

        openWebFragment(
            uri,
            options.isToolbarVisible,
            options.isReloadVisible,
            options.isNavigationVisible,
            options.isTitleVisible,
            modal,
            false,
        )
    }

    /**
     * Stops menu jobs when the view goes. cancelChildren leaves the scope usable for a later view.
     */
    override fun onDestroyView() {
        supervisorJob.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Runs on every scroll step, so the pages' visible areas follow a swipe as it happens;
     * onPageScrollStateChanged does the same once the pager settles.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val rect = Rect()
        for (fragment in childFragmentManager.fragments) {
            if (fragment is StorytellingFragment) {
                fragment.updateVisibleArea(rect)
            }
        }
    }
}
