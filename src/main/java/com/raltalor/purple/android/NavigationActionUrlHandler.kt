/*
 * Implements ActionUrlHandler for three patterns: it reports them through supportedActionUrls and,
 * when handed a URL, either navigates the main activity home or looks up an issue's publication
 * and opens the multi-issue presenter with OpenContentParams. It returns true when it navigated
 * and false when the issue id or its publication is missing. Both navigations go through
 * MainActivity.navController, so they need the activity's layout in place.
 */
package com.raltalor.purple.android

import androidx.core.os.bundleOf
import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.actionurls.ActionUrlHandler
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.actionurls.ActionUrlPatterns
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.presenter.storytelling.PresenterMode
import com.raltalor.purple.android.tracking.TrackingManager
import content.DownloadableIssueService
import data.IssueCleanupManager
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Opens the main activity's screens that action URLs name: `purple://app/home/open` the home, a
 * kiosk issue deep link the multi-issue presenter on that issue (of its publication) and page.
 */
class NavigationActionUrlHandler(
    private val mainActivity: MainActivity,
    private val actionUrlManager: ActionUrlManager,
    private val configValues: ConfigurationManager,
    private val endpointConfig: EndpointConfig,
    private val downloadableIssueService: DownloadableIssueService,
    private val trackingManager: TrackingManager,
    private val issueCleanupManager: IssueCleanupManager,
    private val dispatchers: DispatcherProvider
) : ActionUrlHandler {

    /**
     * Held in a MutableStateFlow so the list can be observed; the home pattern is listed first.
     */
    override val supportedActionUrls =
        MutableStateFlow(listOf(HOME_OPEN, ActionUrlPatterns.JUMP_TO_CONTENT, ActionUrlPatterns.JUMP_TO_ISSUE))

    override suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean {
        if (HOME_OPEN.matcher(actionUrl.uri.toString()).matches()) {
            mainActivity.navController.navigate(R.id.home)
            return true
        }
        // The page pattern first: the issue pattern's group would take "<issue>/page/<page>".
        val issueId = listOf(ActionUrlPatterns.JUMP_TO_CONTENT, ActionUrlPatterns.JUMP_TO_ISSUE)
            .map { it.matcher(actionUrl.uri.toString()) }.first { it.matches() }.group(1) ?: return false
        // An issue for which the download service gives no publication id is declined with false
        // rather than opened.
        val publicationId = downloadableIssueService.getPublicationId(issueId) ?: return false
        val params = OpenContentParams(
            publicationId, OpenContentParams.TrackingConfig(null, null),
            OpenContentParams.InitialIssueInfo(issueId, IssueDeepLinkParser.parse(actionUrl.uri))
        )
        // The arguments that MultiIssueContentPresenterFragmentArgs reads; the presenter registry names the issues presenter.
        mainActivity.navController.navigate(
            R.id.multi_issue_content_presenter, bundleOf("openContentParams" to params, "optionalExtras" to bundleOf("content_presenter" to PresenterMode.ISSUES.name.lowercase()))
        )
        return true
    }

    private companion object {
        /**
         * Compiled once; none of its characters is special in a regex, so it matches only that
         * exact text.
         */
        val HOME_OPEN: Pattern = Pattern.compile("purple://app/home/open")
    }
}
