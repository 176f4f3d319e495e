/*
 * Fetches the products for the given productId from the repository and repackages their inApp,
 * subscription and publication parts as web Products.
 */
package com.raltalor.purple.android.ui.web.catalog

import webmodel.Products

internal suspend fun CatalogJavaScriptInterface.loadProducts(productId: String): Products =
    repository().getProducts(productId = productId).run {
        Products(
            inApp = inApp,
            subscription = subscription,
            publication = publication
        )
    }
