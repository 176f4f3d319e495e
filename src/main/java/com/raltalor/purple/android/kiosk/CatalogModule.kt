/*
 * Provides the catalog's objects: its URL, API client, Room database, GraphQL repository and
 * synchronizer. The repository takes the URL, client and database these methods return, and the
 * synchronizer takes the repository and database. Binding methods return their argument typed as
 * its interface; the others build a new object on each call.
 */
package com.raltalor.purple.android.kiosk

import accounts.AccountService
import android.app.Application
import androidx.room.Room
import com.raltalor.purple.android.bookmarks.BookmarkManager
import com.raltalor.purple.android.catalog.CatalogSynchronizer
import com.raltalor.purple.android.catalog.GraphQLCatalogSynchronizer
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.entitlement.EntitlementManager
import content.ContentUrlResolver
import content.DownloadableIssueService
import data.CatalogContentUrlResolver
import data.IssueCleanupManager
import data.KioskManager
import deviceid.DeviceIdManager
import endpoints.EndpointConfig
import graphql.CatalogApiClient
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import properties.AppProperties
import purchases.PurchasesManager
import purchases.SubscriptionCodesManager

class CatalogModule {

    /**
     * toHttpUrl throws IllegalArgumentException when endpointConfig.catalogUrl is not a
     * well-formed http or https URL.
     */
    fun provideCatalogUrl(endpointConfig: EndpointConfig): HttpUrl = endpointConfig.catalogUrl.toHttpUrl()

    /**
     * The AccountService Provider is passed through unresolved, so no AccountService is created
     * here.
     */
    fun provideCatalogApiClient(
        application: Application,
        endpointConfig: EndpointConfig,
        deviceIdManager: DeviceIdManager,
        entitlementManager: EntitlementManager,
        subscriptionCodesManager: SubscriptionCodesManager,
        accountService: Provider<AccountService>
    ): CatalogApiClient =
        CatalogApiClient(application, endpointConfig, deviceIdManager, entitlementManager, subscriptionCodesManager, accountService)

    /**
     * Each call builds a new Room database named catalog.db; Room opens the file only at the first
     * query, not in build().
     */
    fun provideCatalogDatabase(application: Application): CatalogDatabase =
        Room.databaseBuilder(application, CatalogDatabase::class.java, "catalog.db").build()

    /**
     * Binding only: exposes the given service as the DownloadableIssueService interface.
     */
    fun provideDownloadableIssueService(service: CatalogDownloadableIssueService): DownloadableIssueService = service

    /**
     * Binding only: exposes the given resolver as the ContentUrlResolver interface.
     */
    fun provideContentUrlResolver(resolver: CatalogContentUrlResolver): ContentUrlResolver = resolver

    /**
     * IssueContentManager comes as a Provider, so none is obtained while the repository is built;
     * the coroutine scope is passed in, not created here.
     */
    fun provideGraphQLCatalogRepository(
        application: Application,
        catalogUrl: HttpUrl,
        catalogApiClient: CatalogApiClient,
        okHttpClient: OkHttpClient,
        catalogDatabase: CatalogDatabase,
        entitlementManager: EntitlementManager,
        issueContentManager: Provider<IssueContentManager>,
        coroutineScope: CoroutineScope
    ): GraphQLCatalogRepository = GraphQLCatalogRepository(
        application, catalogUrl, catalogApiClient, okHttpClient, catalogDatabase, entitlementManager, issueContentManager, coroutineScope
    )

    /**
     * Binding only: exposes the GraphQL synchronizer as the CatalogSynchronizer interface.
     */
    fun provideCatalogSynchronizer(synchronizer: GraphQLCatalogSynchronizer): CatalogSynchronizer = synchronizer

    /**
     * IssueContentManager is taken directly here, not as a Provider as in
     * provideGraphQLCatalogRepository.
     */
    fun provideGraphQLCatalogSynchronizer(
        application: Application,
        graphQLCatalogRepository: GraphQLCatalogRepository,
        purchasesManager: PurchasesManager,
        kioskManager: KioskManager,
        issueContentManager: IssueContentManager,
        issueCleanupManager: IssueCleanupManager,
        catalogDatabase: CatalogDatabase,
        appProperties: AppProperties,
        bookmarkManager: BookmarkManager
    ): GraphQLCatalogSynchronizer = GraphQLCatalogSynchronizer(
        application, graphQLCatalogRepository, purchasesManager, kioskManager, issueContentManager, issueCleanupManager,
        catalogDatabase, appProperties, bookmarkManager
    )
}
