/*
 * Parses the JSON params for publication products, using default PublicationProductsParams when
 * parsing fails or yields null, then queries one page on the io dispatcher.
 */
package com.raltalor.purple.android.ui.web.catalog

import catalogmodel.Page
import catalogmodel.ProductItem
import com.google.gson.JsonSyntaxException
import com.raltalor.purple.android.ui.web.ParseFailureLogMessage
import com.raltalor.purple.android.ui.web.gson
import com.raltalor.purple.android.ui.web.logger
import kotlinx.coroutines.withContext
import webmodel.PublicationProductsParams

internal suspend fun CatalogJavaScriptInterface.loadPublicationProducts(
    paramsJson: String
): Page<ProductItem> {
    // Invalid or missing params fall back to the defaults
    val params = try {
        // Gson returns null for empty input, so empty input also falls through to the defaults via
        // the elvis below.
        gson().fromJson(paramsJson, PublicationProductsParams::class.java)
    } catch (e: JsonSyntaxException) {
        // Only syntax errors are caught here, and both the raw text and the exception are logged
        // before the defaults are used.
        logger().log(ParseFailureLogMessage(paramsJson, e))
        null
    } ?: PublicationProductsParams()
    return withContext(dispatchers().io) {
        queryPublicationProducts(
            order = params.order,
            pageSize = params.pageSize,
            filter = params.filter,
            pageIndex = params.pageIndex,
            text = params.text
        )
    }
}
