/*
 * getContentUrl finds the issue in its publication's list from DownloadableIssueService and hands
 * the listed URL to resolveContentUrl, which callers also use for URLs they already hold, such as
 * preview URLs.
 */
package com.raltalor.purple.android.kiosk

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor
import com.raltalor.purple.android.config.AppSettings
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.tracking.TrackingManager
import content.ContentUrlResolver
import content.DownloadableIssueService
import content.StorageLocationManager
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import java.io.File
import java.io.FileNotFoundException
import java.net.URI

/**
 * Keeps each issue's content in its own folder of the storage location; an issue's content URL
 * is the one the catalog lists for it, relative to the catalog's endpoint.
 */
class PurpleIssueContentManager(
    private val storageLocationManager: StorageLocationManager,
    entitlementManager: EntitlementManager,
    private val endpointConfig: EndpointConfig,
    appSettings: AppSettings,
    trackingManager: TrackingManager,
    private val downloadableIssueService: DownloadableIssueService,
    connectivityMonitor: ConnectivityMonitor,
    contentUrlResolver: ContentUrlResolver,
    dispatchers: DispatcherProvider
) : IssueContentManager {

    /**
     * Only names the path; the folder may not exist, and it is not created here.
     */
    override fun getContentDirectory(issueId: String): File = File(storageLocationManager.storageLocation, issueId)

    override suspend fun getContentUrl(publicationId: String, issueId: String): String {
        // When no issue has this id, FileNotFoundException follows, which
        // ContentLoaderFragmentViewModel's load turns into Failed.
        val issue = downloadableIssueService.getIssues(publicationId).find { it.id == issueId }
            ?: throw FileNotFoundException("The catalog lists no issue $issueId in $publicationId")
        return resolveContentUrl(issue.contentUrl)
    }

    /**
     * Uses java.net.URI resolution: against a catalog URL ending in /api/graphql, "content/1.zip"
     * gives /api/content/1.zip on that host, and an absolute URL comes back as is.
     */
    override fun resolveContentUrl(url: String): String = URI(endpointConfig.catalogUrl).resolve(url).toString()
}
