package web

import android.content.Context
import android.net.Uri

object IssueFileProvider {

    /**
     * The content URI under which other apps open the issue file at [path] of the content served
     * under [baseUrl].
     */
    fun getUri(context: Context, baseUrl: String, path: String): Uri =
        Uri.Builder().scheme("content").authority("${context.packageName}.issuefiles")
            .appendEncodedPath(baseUrl.substringAfter("://").trimEnd('/')).appendEncodedPath(path).build()
}
