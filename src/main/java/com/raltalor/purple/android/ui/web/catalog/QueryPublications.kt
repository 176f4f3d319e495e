/*
 * Runs a publications query against the repository and flattens the optional PublicationsOptions
 * into separate arguments.
 */
package com.raltalor.purple.android.ui.web.catalog

import catalogmodel.Page
import catalogmodel.Publication
import catalogmodel.PublicationFilterEntry
import catalogmodel.PublicationsQuery
import webmodel.PublicationsOptions

internal suspend fun CatalogJavaScriptInterface.queryPublications(
    query: PublicationsQuery,
    selectedFilter: List<PublicationFilterEntry>,
    pageSize: Int?,
    text: String?,
    hasAccess: Boolean,
    options: PublicationsOptions?
): Page<Publication> {
    // When options is null, excludeOrphaned, excludeType, pageIndex and ids are all passed as
    // null, while query, selectedFilter and hasAccess are always passed as given.
    return repository().getPublications(
        query = query,
        selectedFilter = selectedFilter,
        pageSize = pageSize,
        text = text,
        hasAccess = hasAccess,
        excludeOrphaned = options?.excludeOrphaned,
        excludeType = options?.excludeType,
        pageIndex = options?.pageIndex,
        ids = options?.ids
    )
}
