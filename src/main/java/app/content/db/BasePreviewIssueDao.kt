/*
 * Abstract lookup by a nullable id, plus insert, update and delete, for PreviewIssue records, in
 * the same shape as BaseIssueDao.
 */
package app.content.db

import app.content.model.PreviewIssue

abstract class BasePreviewIssueDao {
    abstract fun findById(id: String?): PreviewIssue?
    abstract fun insert(issue: PreviewIssue): Long
    abstract fun update(existingIssue: PreviewIssue)
    abstract fun delete(issue: PreviewIssue)
}
