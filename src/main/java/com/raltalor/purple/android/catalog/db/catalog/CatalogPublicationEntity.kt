package com.raltalor.purple.android.catalog.db.catalog

/** A row of the catalog's publications table. */
data class CatalogPublicationEntity(
    val id: String,
    val name: String,
    val type: String,
    val tocPageLabelsEnabled: Boolean,
    val tocStyle: String,
    val properties: String,
)
