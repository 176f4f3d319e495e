/*
 * Batch insert of preview issue rows; PreviewIssueDao_Impl runs each batch in one transaction.
 */
package dao

import com.raltalor.purple.android.catalog.db.catalog.CatalogPreviewIssueEntity

interface PreviewIssueDao {
    fun insertAll(previewIssues: List<CatalogPreviewIssueEntity>)
}
