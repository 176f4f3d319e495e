package com.raltalor.purple.android.catalog.db.catalog

/** A row of the catalog's issues table: an issue of the publication [publicationId]. */
data class CatalogIssueEntity(
    val id: String,
    val version: Int,
    val name: String,
    val alias: String?,
    val externalId: String?,
    val type: String,
    val contentLength: Long,
    val publicationDate: Long,
    val productId: String?,
    val isPurchasable: Boolean,
    val isPurchased: Boolean,
    val purchasedBy: String,
    val isComingSoon: Boolean,
    val deleteOnLogout: Boolean,
    val forceContentPageShareEnabled: Boolean,
    val contentShareIconDisabled: Boolean,
    val properties: String,
    val publicationId: String,
)
