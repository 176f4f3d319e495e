package content

import com.raltalor.purple.android.kiosk.IssueContentManager
import java.io.File
import java.io.FileNotFoundException

/**
 * The files of one issue's content, as the issue content manager keeps them on the device.
 */
class PurpleContentProvider(private val issueContentManager: IssueContentManager, private val issueId: String) {

    /** Where the issue's content is kept. */
    val contentDirectory: File
        get() = issueContentManager.getContentDirectory(issueId)

    /**
     * The content file at [url], a path relative to the issue's content.
     */
    fun loadFile(url: String): File {
        // Leading slashes are dropped, so the path is taken relative to the content folder.
        // Example: /pages/1.html becomes pages/1.html.
        val file = File(contentDirectory, url.trimStart('/'))
        // A path that is missing or names a folder throws.
        if (!file.isFile) throw FileNotFoundException(file.path)
        return file
    }
}
