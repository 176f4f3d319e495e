package com.raltalor.purple.android.catalog

/**
 * Brings the app's catalog database up to date with the catalog.
 */
interface CatalogSynchronizer {
    /** Throws when the catalog can't be fetched or stored. */
    suspend fun synchronize()
}
