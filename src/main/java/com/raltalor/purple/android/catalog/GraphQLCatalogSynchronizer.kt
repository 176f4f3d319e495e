package com.raltalor.purple.android.catalog

import android.app.Application
import com.raltalor.purple.android.bookmarks.BookmarkManager
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.kiosk.IssueContentManager
import data.IssueCleanupManager
import data.KioskManager
import properties.AppProperties
import purchases.PurchasesManager

/**
 * Synchronizes the catalog database with the catalog: fetches the publications, their issues, the
 * issues' previews and the contents of both, and replaces what the database held with them.
 */
class GraphQLCatalogSynchronizer(
    application: Application,
    private val catalogRepository: GraphQLCatalogRepository,
    purchasesManager: PurchasesManager,
    kioskManager: KioskManager,
    issueContentManager: IssueContentManager,
    issueCleanupManager: IssueCleanupManager,
    private val catalogDatabase: CatalogDatabase,
    appProperties: AppProperties,
    bookmarkManager: BookmarkManager
) : CatalogSynchronizer {

    companion object: logging.LoggerBase()

    override suspend fun synchronize() {
        /**
         * The catalog is fetched before the transaction begins, so a failed fetch leaves the
         * database as it was.
         */
        val catalog = catalogRepository.catalogSync()
        // Deleting the publications cascades to all issues, previews and contents, so what is
        // no longer in the catalog is gone; parents are inserted before their children.
        catalogDatabase.runInTransaction(Runnable {
            catalogDatabase.publicationDao.deleteAll()
            catalogDatabase.publicationDao.insertAll(catalog.publications)
            catalogDatabase.issueDao.insertAll(catalog.issues)
            catalogDatabase.previewIssueDao.insertAll(catalog.previewIssues)
            catalogDatabase.issueContentDao.insertAll(catalog.issueContents)
        })
        /**
         * Logged only after the transaction has committed.
         */
        TAG.info { "catalog synchronized: ${catalog.publications.size} publications, ${catalog.issues.size} issues" }
    }
}
