/*
 * Forwards the publication product query arguments unchanged to the repository and returns its
 * page of ProductItem.
 */
package com.raltalor.purple.android.ui.web.catalog

import catalogmodel.Page
import catalogmodel.ProductItem
import catalogmodel.PublicationFilter
import catalogmodel.PublicationOrder

/**
 * Any argument may be null, and nulls are passed through as they are rather than replaced here.
 */
internal suspend fun CatalogJavaScriptInterface.queryPublicationProducts(
    order: PublicationOrder?,
    pageSize: Int?,
    filter: PublicationFilter?,
    pageIndex: Int?,
    text: String?
): Page<ProductItem> =
    repository().getPublicationProducts(
        order = order,
        pageSize = pageSize,
        filter = filter,
        pageIndex = pageIndex,
        text = text
    )
