/*
 * Batch insert of issue content rows; IssueContentDao_Impl runs each batch in one transaction.
 */
package dao

import com.raltalor.purple.android.catalog.db.catalog.CatalogIssueContentEntity

interface IssueContentDao {
    fun insertAll(issueContents: List<CatalogIssueContentEntity>)
}
