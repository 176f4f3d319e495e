/*
 * Room database of the stored catalog, with one DAO each for publications, issues, preview issues
 * and issue contents.
 */
package com.raltalor.purple.android.catalog.db.catalog

import androidx.room.RoomDatabase
import dao.IssueContentDao
import dao.IssueDao
import dao.PreviewIssueDao
import dao.PublicationDao

abstract class CatalogDatabase : RoomDatabase() {
    abstract val issueDao: IssueDao
    abstract val publicationDao: PublicationDao
    abstract val previewIssueDao: PreviewIssueDao
    abstract val issueContentDao: IssueContentDao
}
