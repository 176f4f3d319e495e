/*
 * Web means an http or https scheme in any letter case; a Uri without a scheme is not web.
 */
package net

import android.net.Uri

object UriUtils {

    fun isWebUri(uri: Uri): Boolean = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)
}
