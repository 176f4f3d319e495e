package content

import java.io.File

/**
 * Fetches content packages.
 */
interface ContentDownloader {

    /** Fetches the content package (a zip) at [url] and unpacks it into [directory]. */
    suspend fun download(url: String, directory: File)
}
