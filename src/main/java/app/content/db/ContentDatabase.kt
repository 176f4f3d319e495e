package app.content.db

import androidx.room.RoomDatabase

/** Room database holding the issues and preview_issues tables. */
abstract class ContentDatabase : RoomDatabase() {
    /**
     * ContentDatabase_Impl creates each DAO on first access and then reuses that single instance.
     */
    abstract val issueDao: BaseIssueDao
    abstract val previewIssueDao: BasePreviewIssueDao
}
