package urls

import android.net.Uri

/**
 * A null url parses as the empty string, so the name is empty too.
 */
object UrlUtils {

    /**
     * The last path segment of [url], without query or fragment; empty when it has none.
     */
    fun getFileName(url: String?): String = Uri.parse(url.orEmpty()).lastPathSegment.orEmpty()
}
