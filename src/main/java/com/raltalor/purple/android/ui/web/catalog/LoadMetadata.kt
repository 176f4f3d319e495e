/*
 * Reads the repository metadata and copies only its storefronts into a web Metadata.
 */
package com.raltalor.purple.android.ui.web.catalog

import webmodel.Metadata

internal suspend fun CatalogJavaScriptInterface.loadMetadata() =
    repository().getMetadata().run {
        Metadata(
            storefronts = storefronts
        )
    }
