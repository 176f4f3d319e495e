/*
 * Implements the KioskManager contract on top of the account, purchase, subscription-code,
 * catalog, lifecycle, entitlement, reading-progress, downloadable-issue and tracking services,
 * together with the Application, the issue content manager, coroutine dispatchers and app
 * properties.
 */
package com.raltalor.purple.android.kiosk

import accounts.AccountService
import android.app.Application
import com.raltalor.purple.android.bookmarks.ReadingProgressStore
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.tracking.TrackingManager
import content.DownloadableIssueService
import data.KioskManager
import dispatchers.DispatcherProvider
import lifecycle.AppLifecycleService
import properties.AppProperties
import purchases.PurchasesManager
import purchases.SubscriptionCodesManager

/**
 * Every collaborator arrives through the constructor and is kept as a private read-only property,
 * so the object graph that builds this class decides which implementations it works with.
 */
class DefaultKioskManager(
    private val accountService: AccountService,
    private val purchasesManager: PurchasesManager,
    private val subscriptionCodesManager: SubscriptionCodesManager,
    private val graphQLCatalogRepository: GraphQLCatalogRepository,
    private val appLifecycleService: AppLifecycleService,
    private val application: Application,
    private val issueContentManager: IssueContentManager,
    private val entitlementManager: EntitlementManager,
    private val readingProgressStore: ReadingProgressStore,
    private val downloadableIssueService: DownloadableIssueService,
    private val trackingManager: TrackingManager,
    private val dispatchers: DispatcherProvider,
    private val appProperties: AppProperties
) : KioskManager
