/*
 * The app's access point to the catalog, both remote and stored. Remote calls go through
 * catalogApiClient on one ApolloClient built over the shared OkHttpClient. All of them except
 * getIssues pass the client's appInfo, deviceInfo and account. Before the page queries are sent,
 * private helpers turn model filters and orders into generated input trees, combining them with
 * and and or. Local reads run raw SQL against catalogDatabase through rows and map each cursor row
 * to a model object.
 */
package com.raltalor.purple.android.catalog.graphql

import android.app.Application
import android.database.Cursor
import app.catalog.input.PublicationOrderInput
import app.catalog.input.PropertyListInput
import app.catalog.input.PublicationTypeFilterInput
import app.catalog.input.NameSortInput
import app.catalog.input.ValueOperationFilterInput
import catalogmodel.IssueContent
import catalogmodel.LocalIssue
import catalogmodel.LocalPreviewIssue
import catalogmodel.Metadata
import catalogmodel.Page
import catalogmodel.ProductItem
import catalogmodel.Products
import catalogmodel.Publication
import catalogmodel.PublicationFilter
import catalogmodel.PublicationFilterEntry
import catalogmodel.PublicationOrder
import catalogmodel.PublicationsQuery
import catalogmodel.ReaderIssue
import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.MetadataQuery
import com.raltalor.purple.android.catalog.ProductsQuery
import com.raltalor.purple.android.catalog.PublicationPageQuery
import com.raltalor.purple.android.catalog.PublicationProductsQuery
import com.raltalor.purple.android.catalog.type.PropertyValueType
import com.raltalor.purple.android.catalog.type.PublicationType
import com.raltalor.purple.android.catalog.type.SortDirection
import com.raltalor.purple.android.catalog.type.ValueOperation
import inputs.PublicationFilterInput
import inputs.PropertySortInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.raltalor.purple.android.catalog.AssignLocalPurchasesMutation
import com.raltalor.purple.android.catalog.CatalogSyncQuery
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

    /**
     * Built once per repository; every remote call here reuses it.
     */
    private val apolloClient = ApolloClient.Builder()
        .serverUrl(catalogUrl.toString())
        .okHttpClient(okHttpClient)
        .build()

    /**
     * Assigns the purchases made on this device to the logged-in account.
     */
    suspend fun assignLocalPurchases(mode: AssignmentMode): AssignLocalPurchasesMutation.AssignLocalPurchases {
        /**
         * Logs the raw value of the mode.
         */
        TAG.debug { "assignLocalPurchases[mode=${mode.rawValue}]" }
        /**
         * Only the mutation's assignLocalPurchases payload is returned.
         */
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

    // The catalog web bridge's members: what the app's catalog pages ask for.

    /**
     * One page of the publications of [query] that, for each key of [selectedFilter], have one of its
     * picked values, whose name holds [text], among [ids], not of [excludeType], with issues when
     * [excludeOrphaned], and, when [hasAccess], only those the account or this device bought a product of.
     */
    suspend fun getPublications(
        query: PublicationsQuery,
        selectedFilter: List<PublicationFilterEntry>,
        pageSize: Int?,
        text: String?,
        hasAccess: Boolean,
        excludeOrphaned: Boolean?,
        excludeType: String?,
        pageIndex: Int?,
        ids: List<String>?
    ): Page<Publication> {
        // Logs the query, the selected filter and the page index.
        TAG.debug { "getPublications[query=$query, selectedFilter=$selectedFilter, pageIndex=$pageIndex]" }
        // Each non-null part becomes one condition, and all of them are ANDed when the query is
        // built. The selected entries are grouped by key: values of the same key are ORed, while
        // different keys are ANDed. For example, colour=red, colour=blue and size=L become
        // or(colour=red, colour=blue) and or(size=L).
        val conditions = listOfNotNull(
            query.filter?.toInput(),
            text?.let(::nameContains),
            ids?.let { PublicationFilterInput(or = Optional.present(it.map { id -> PublicationFilterInput(id = Optional.present(equalTo(id))) })) },
            excludeType?.let {
                // The first argument is set to true here, whereas PublicationFilter.toInput sets
                // only the value.
                PublicationFilterInput(type = Optional.present(PublicationTypeFilterInput(Optional.present(true), Optional.present(PublicationType.fromRawValue(it)))))
            }
        ) + selectedFilter.groupBy { it.key }.map { (key, entries) ->
            PublicationFilterInput(or = Optional.present(entries.map { propertyEquals(key, it.value) }))
        }
        // The conditions are always sent wrapped in a single and, even when the list is empty.
        return catalogApiClient.query(
            apolloClient,
            PublicationPageQuery(catalogApiClient.appInfo, catalogApiClient.deviceInfo, catalogApiClient.account,
                PublicationFilterInput(and = Optional.present(conditions)), query.order?.toInput(), pageSize, pageIndex,
                hasAccess, excludeOrphaned)
        ).result
    }

    /** One page of the products of the publications that pass [filter] and whose name holds [text]. */
    suspend fun getPublicationProducts(
        order: PublicationOrder?,
        pageSize: Int?,
        filter: PublicationFilter?,
        pageIndex: Int?,
        text: String?
    ): Page<ProductItem> = catalogApiClient.query(
        apolloClient,
        PublicationProductsQuery(catalogApiClient.appInfo, catalogApiClient.deviceInfo, catalogApiClient.account,
            PublicationFilterInput(and = Optional.present(listOfNotNull(filter?.toInput(), text?.let(::nameContains)))),
            order?.toInput(), pageSize, pageIndex)
    ).result

    /** The in-app products of [productId], the subscriptions of its publication and the publication. */
    suspend fun getProducts(productId: String): Products = catalogApiClient.query(
        apolloClient,
        ProductsQuery(catalogApiClient.appInfo, catalogApiClient.deviceInfo, catalogApiClient.account, productId)
    ).result

    /**
     * Returns the catalog's storefronts, each with its publication ids.
     */
    suspend fun getMetadata(): Metadata = catalogApiClient.query(
        apolloClient,
        MetadataQuery(catalogApiClient.appInfo, catalogApiClient.deviceInfo, catalogApiClient.account)
    ).result

    /** The issues the catalog database on the device holds, newest first. */
    fun getLocalIssues(): List<LocalIssue> = rows(
        "SELECT id, publicationId, name, version, publicationDate, productId, isPurchased FROM issues ORDER BY publicationDate DESC"
    ) { LocalIssue(getString(0), getString(1), getString(2), getInt(3), getLong(4), if (isNull(5)) null else getString(5), getInt(6) != 0) }

    /** The reader's settings, purchase and preview of the issue [issueId]; null when the catalog database on the device holds no such issue. */
    fun getReaderIssue(issueId: String): ReaderIssue? = rows(
        "SELECT p.tocStyle, p.tocPageLabelsEnabled, i.forceContentPageShareEnabled, i.contentShareIconDisabled, i.isPurchased, i.productId, " +
            "v.id, c.url FROM issues i JOIN publications p ON p.id = i.publicationId LEFT JOIN preview_issues v ON v.issueId = i.id " +
            "LEFT JOIN issue_contents c ON c.previewIssueId = v.id WHERE i.id = ? ORDER BY c.id", issueId
    ) { ReaderIssue(getString(0), getInt(1) != 0, getInt(2) != 0, getInt(3) != 0, getInt(4) != 0, getString(5), getString(6), getString(7)) }.firstOrNull()

    /** The issue previews the catalog database on the device holds. */
    fun getPreviewIssues(): List<LocalPreviewIssue> = rows(
        "SELECT id, issueId, publicationId, version, contentLength FROM preview_issues ORDER BY id"
    ) { LocalPreviewIssue(getString(0), getString(1), getString(2), getInt(3), getLong(4)) }

    /** The contents a preview is read from. */
    fun getPreviewContents(previewIssueId: String): List<IssueContent> = rows(
        "SELECT url, contentLength, type FROM issue_contents WHERE previewIssueId = ? ORDER BY id", previewIssueId
    ) { IssueContent(getString(0), getLong(1), getString(2)) }

    /**
     * Binds args to the ? placeholders and makes one T per row by moving the cursor to each
     * position and calling row on it. No rows give an empty list. use closes the cursor even when
     * row throws.
     */
    private fun <T> rows(sql: String, vararg args: Any?, row: Cursor.() -> T): List<T> =
        catalogDatabase.query(sql, args).use { cursor -> List(cursor.count) { cursor.moveToPosition(it); cursor.row() } }

    /**
     * Builds an EQUALS value filter; the operation is looked up from its raw name.
     */
    private fun equalTo(value: String) = ValueOperationFilterInput(operation = Optional.present(ValueOperation.fromRawValue("EQUALS")), value = Optional.present(value))

    /**
     * Matches publications whose name contains text.
     */
    private fun nameContains(text: String) = PublicationFilterInput(
        name = Optional.present(ValueOperationFilterInput(operation = Optional.present(ValueOperation.fromRawValue("CONTAINS")), value = Optional.present(text)))
    )

    /**
     * Matches publications whose property key equals value.
     */
    private fun propertyEquals(key: String, value: String) = PublicationFilterInput(properties = Optional.present(PropertyListInput(key, equalTo(value))))

    /**
     * Each non-null field of the model filter becomes one part of the input; presentIfNotNull
     * leaves null ones absent, so they are not sent at all. Property pairs are ANDed together, so
     * all of them must match.
     */
    private fun PublicationFilter.toInput() = PublicationFilterInput(
        and = Optional.presentIfNotNull(properties?.map { (key, value) -> propertyEquals(key, value) }),
        id = Optional.presentIfNotNull(id?.let(::equalTo)),
        name = Optional.presentIfNotNull(name?.let(::equalTo)),
        type = Optional.presentIfNotNull(type?.let { PublicationTypeFilterInput(value = Optional.present(PublicationType.fromRawValue(it))) }),
        language = Optional.presentIfNotNull(language?.let(::equalTo))
    )

    /**
     * Sorts by name when no property key is given. Otherwise it sorts by that property, with the
     * property's value type. The direction is mapped from its raw string in both cases.
     */
    private fun PublicationOrder.toInput() = if (key == null) {
        PublicationOrderInput(name = Optional.present(NameSortInput(SortDirection.fromRawValue(direction))))
    } else {
        PublicationOrderInput(property = Optional.present(PropertySortInput(SortDirection.fromRawValue(direction), key, PropertyValueType.fromRawValue(valueType))))
    }

    // catalog synchronization

    /**
     * The whole catalog to store: publications, their issues, the issues' previews and their contents.
     */
    suspend fun catalogSync(): CatalogSyncQuery.CatalogSync {
        // Logs only the call; the size of the catalog is not known yet.
        TAG.debug { "catalogSync" }
        // Returns just the catalogSync root field with its four lists.
        return catalogApiClient.query(
            apolloClient,
            CatalogSyncQuery(
                appInfo = catalogApiClient.appInfo,
                deviceInfo = catalogApiClient.deviceInfo,
                account = catalogApiClient.account
            )
        ).catalogSync
    }

    /**
     * The issues of the publication [publicationId].
     */
    suspend fun getIssues(publicationId: String): List<Issue> {
        // Logs the publication being asked about.
        TAG.debug { "getIssues[publicationId=$publicationId]" }
        // Only publicationId is sent; no app, device or account context goes with it.
        return catalogApiClient.query(apolloClient, IssuesQuery(publicationId)).issues
    }
}
