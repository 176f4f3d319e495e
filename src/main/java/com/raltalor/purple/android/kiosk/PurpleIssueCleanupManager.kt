/*
 * Implements IssueCleanupManager over the issue content manager, bookmarks, endpoint config, app
 * settings, kiosk manager and downloadable-issue service, with the Application, dispatchers and
 * lifecycle service.
 */
package com.raltalor.purple.android.kiosk

import android.app.Application
import com.raltalor.purple.android.bookmarks.BookmarkManager
import com.raltalor.purple.android.config.AppSettings
import content.DownloadableIssueService
import data.IssueCleanupManager
import data.KioskManager
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import lifecycle.AppLifecycleService

/**
 * All nine collaborators come in through the constructor and are held as private read-only
 * properties.
 */
class PurpleIssueCleanupManager(
    private val application: Application,
    private val issueContentManager: IssueContentManager,
    private val endpointConfig: EndpointConfig,
    private val appSettings: AppSettings,
    private val bookmarkManager: BookmarkManager,
    private val kioskManager: KioskManager,
    private val downloadableIssueService: DownloadableIssueService,
    private val dispatchers: DispatcherProvider,
    private val appLifecycleService: AppLifecycleService
) : IssueCleanupManager
