package com.raltalor.purple.android.catalog.db.catalog

/** A row of the catalog's preview_issues table: the preview of the issue [issueId]. */
data class CatalogPreviewIssueEntity(
    val id: String,
    val version: Int,
    val contentLength: Long,
    val issueId: String,
    val publicationId: String,
)
