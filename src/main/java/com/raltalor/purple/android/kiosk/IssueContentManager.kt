package com.raltalor.purple.android.kiosk

import java.io.File

/**
 * Keeps the issues' content on the device.
 */
interface IssueContentManager {

    /** Where the content of the issue [issueId] is kept on the device. */
    fun getContentDirectory(issueId: String): File

    /** The URL of the content package of the issue [issueId] of the publication [publicationId]. */
    suspend fun getContentUrl(publicationId: String, issueId: String): String

    /** The URL of a content package that the catalog lists at [url], relative to the catalog's endpoint. */
    fun resolveContentUrl(url: String): String
}
