package com.raltalor.purple.android

import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.actionurls.ActionUrlHandler
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.tracking.TrackingManager
import content.DownloadableIssueService
import data.IssueCleanupManager
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import generated.R
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Opens the main activity's screens that action URLs name: `purple://app/home/open` the home.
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

    override val supportedActionUrls = MutableStateFlow(listOf(HOME_OPEN))

    override suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean {
        mainActivity.navController.navigate(R.id.home)
        return true
    }

    private companion object {
        val HOME_OPEN: Pattern = Pattern.compile("purple://app/home/open")
    }
}
