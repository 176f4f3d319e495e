package sharing

import android.content.Context
import android.content.Intent
import com.raltalor.purple.android.config.ConfigurationManager
import issue.ContentIds

object ShareIntents {

    /** A chooser that shares the link [url] as text. */
    fun create(url: String, context: Context): Intent =
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null)
}

/**
 * Makes the share links of issues and their pages, under the app's share base URL.
 */
class SharingManager(private val configuration: ConfigurationManager) {

    /**
     * A page's link: its own sharing URL where its [sharing] data is one, else the page (by alias,
     * or id) of the issue [issueId].
     */
    fun getContentShareUrl(id: String, alias: String?, sharing: String?, issueId: String): String {
        if (sharing != null && (sharing.startsWith("https://") || sharing.startsWith("http://"))) return sharing
        // For example, issue 12, alias null and id p3 give <shareBaseUrl>/issue/12/page/p3.
        return "${configuration.shareBaseUrl}/issue/$issueId/page/${alias ?: id}"
    }

    /**
     * Never returns null here, although the type allows it.
     */
    fun getIssueShareUrl(contentId: String): String? = "${configuration.shareBaseUrl}/issue/${ContentIds.toIssueId(contentId)}"
}
