/*
 * Web view context for the app's pages: it passes the action URL manager up to
 * PurpleWebViewContext and, for each web view, supplies the JavaScript interfaces to add.
 * PurpleWebView.initialize calls javaScriptInterfaces once and registers each entry under its key,
 * so a key is the name a page uses as window.<name>.
 */
package com.raltalor.purple.android.ui.web

import accounts.AccountService
import android.webkit.WebView
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.bookmarks.BookmarkManager
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor
import com.raltalor.purple.android.consent.ConsentManagementPlatform
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.kiosk.IssueContentManager
import com.raltalor.purple.android.kiosk.KioskContext
import com.raltalor.purple.android.tracking.TrackingManager
import com.raltalor.purple.android.ui.web.catalog.CatalogJavaScriptInterface
import content.DownloadableIssueService
import data.IssueCleanupManager
import data.KioskManager
import dispatchers.DispatcherProvider
import environment.EnvironmentInfo
import kotlinx.coroutines.CoroutineScope
import purchases.PurchasesManager
import purchases.SubscriptionCodesManager
import resources.AppResourcesManager

/**
 * The context the app's web views are set up with: their action URLs and the JavaScript interfaces
 * their pages call.
 */
class JavaScriptInterfaceFactory(
    private val accountService: AccountService,
    actionUrlManager: ActionUrlManager,
    private val appResourcesManager: AppResourcesManager,
    private val bookmarkManager: BookmarkManager,
    private val connectivityMonitor: ConnectivityMonitor,
    private val consentManagementPlatform: ConsentManagementPlatform,
    private val dispatchers: DispatcherProvider,
    private val downloadableIssueService: DownloadableIssueService,
    private val entitlementManager: EntitlementManager,
    private val graphQLCatalogRepository: GraphQLCatalogRepository,
    private val issueCleanupManager: IssueCleanupManager,
    private val issueContentManager: IssueContentManager,
    private val kioskContext: KioskContext,
    private val kioskManager: KioskManager,
    private val purchasesManager: PurchasesManager,
    private val environmentInfo: EnvironmentInfo,
    private val subscriptionCodesManager: SubscriptionCodesManager,
    private val trackingManager: TrackingManager,
    private val coroutineScope: CoroutineScope
) : PurpleWebViewContext(actionUrlManager) {

    /**
     * Builds a fresh catalog interface per web view, because the interface keeps its web view to
     * post answers into; one shared instance would answer into a single page only. The key is
     * CatalogJavaScriptInterface.NAME, "catalog", so a page calls
     * window.catalog.getPublications(...). All catalog calls run in the one coroutine scope given
     * to this context, so cancelling that scope stops pending answers for every view.
     */
    override fun javaScriptInterfaces(webView: WebView): Map<String, Any> = mapOf(
        CatalogJavaScriptInterface.NAME to CatalogJavaScriptInterface(webView, graphQLCatalogRepository, dispatchers, coroutineScope)
    )
}
