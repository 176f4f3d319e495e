package content

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import java.util.zip.ZipInputStream

/**
 * Unpacks the package into a folder beside [directory] and puts it in place once it is whole, so
 * that a broken download leaves nothing behind.
 */
class ContentDownloaderImpl : ContentDownloader {

    override suspend fun download(url: String, directory: File) = withContext(Dispatchers.IO) {
        // The work folder sits beside the target so the final rename stays in one parent folder.
        // For example, issues/abc is built as issues/abc.part.
        val partial = File(directory.parentFile, directory.name + ".part")
        // Clears anything left by an earlier run that did not finish.
        partial.deleteRecursively()
        try {
            ZipInputStream(URL(url).openStream()).use { zip ->
                generateSequence { zip.nextEntry }.filterNot { it.isDirectory }.forEach { entry ->
                    val file = File(partial, entry.name)
                    // Directory entries are skipped, so every file's parent folders are created
                    // here.
                    file.parentFile!!.mkdirs()
                    file.outputStream().use { zip.copyTo(it) }
                }
            }
            // The old content is removed first because renameTo does not replace an existing
            // folder.
            directory.deleteRecursively()
            check(partial.renameTo(directory)) { "Can't move the content of $url to $directory" }
        } finally {
            // After a successful rename nothing is left here; this only cleans up when a step
            // failed.
            partial.deleteRecursively()
        }
    }
}
