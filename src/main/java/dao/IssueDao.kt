/*
 * Batch insert of issue rows; IssueDao_Impl runs each batch in one transaction.
 */
package dao

import com.raltalor.purple.android.catalog.db.catalog.CatalogIssueEntity

interface IssueDao {
    fun insertAll(issues: List<CatalogIssueEntity>)
}
