package dao

import com.raltalor.purple.android.catalog.db.catalog.CatalogPublicationEntity

interface PublicationDao {
    /**
     * Rows whose id already exists replace the stored row instead of failing.
     */
    fun insertAll(publications: List<CatalogPublicationEntity>)

    /** Deletes every publication, and with them (the foreign keys cascade) all issues, previews and contents. */
    fun deleteAll()
}
