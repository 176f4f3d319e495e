package com.raltalor.purple.android.catalog.graphql

import android.app.Application
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.raltalor.purple.android.catalog.AssignLocalPurchasesMutation
import com.raltalor.purple.android.catalog.IssuesQuery
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.catalog.type.AssignmentMode
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.kiosk.IssueContentManager
import graphql.CatalogApiClient
import issues.Issue
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import javax.inject.Provider

/**
 * The catalog as the app sees it: each member is a GraphQL operation sent to [catalogUrl].
 */
class GraphQLCatalogRepository(
    private val application: Application,
    private val catalogUrl: HttpUrl,
    private val catalogApiClient: CatalogApiClient,
    private val okHttpClient: OkHttpClient,
    private val catalogDatabase: CatalogDatabase,
    private val entitlementManager: EntitlementManager,
    private val issueContentManager: Provider<IssueContentManager>,
    private val coroutineScope: CoroutineScope
) {

    companion object: logging.LoggerBase()

    private val apolloClient = ApolloClient.Builder()
        .serverUrl(catalogUrl.toString())
        .okHttpClient(okHttpClient)
        .build()

    /**
     * Assigns the purchases made on this device to the logged-in account.
     */
    suspend fun assignLocalPurchases(mode: AssignmentMode): AssignLocalPurchasesMutation.AssignLocalPurchases {
        TAG.debug { "assignLocalPurchases[mode=${mode.rawValue}]" }
        return catalogApiClient.mutate(
            apolloClient,
            AssignLocalPurchasesMutation(
                appInfo = catalogApiClient.appInfo,
                deviceInfo = catalogApiClient.deviceInfo,
                account = catalogApiClient.account,
                mode = mode
            )
        ).assignLocalPurchases
    }

    /**
     * The issues of the publication [publicationId].
     */
    suspend fun getIssues(publicationId: String): List<Issue> {
        TAG.debug { "getIssues[publicationId=$publicationId]" }
        return catalogApiClient.query(apolloClient, IssuesQuery(publicationId)).issues
    }
}
