/*
 * Abstract access to stored Issues: lookup by a nullable id, insert returning a Long, update and
 * delete.
 */
package app.content.db

import app.content.model.Issue

abstract class BaseIssueDao {
    abstract fun findById(id: String?): Issue?
    abstract fun insert(issue: Issue): Long
    abstract fun update(existingIssue: Issue)
    abstract fun delete(issue: Issue)
}
