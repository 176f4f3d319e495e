package com.raltalor.purple.android.catalog.db.catalog

/** A row of the catalog's issue_contents table: a content file of an issue or of a preview issue. */
data class CatalogIssueContentEntity(
    val id: String,
    val url: String,
    val contentLength: Long,
    val type: String,
    val issueId: String?,
    val previewIssueId: String?,
)
