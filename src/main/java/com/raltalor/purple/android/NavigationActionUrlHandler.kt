package com.raltalor.purple.android

import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.tracking.TrackingManager
import content.DownloadableIssueService
import data.IssueCleanupManager
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig

class NavigationActionUrlHandler(
    private val mainActivity: MainActivity,
    private val actionUrlManager: ActionUrlManager,
    private val configValues: ConfigurationManager,
    private val endpointConfig: EndpointConfig,
    private val downloadableIssueService: DownloadableIssueService,
    private val trackingManager: TrackingManager,
    private val issueCleanupManager: IssueCleanupManager,
    private val dispatchers: DispatcherProvider
)
