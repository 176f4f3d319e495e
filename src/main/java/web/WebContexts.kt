package web

import android.os.Bundle
import androidx.core.os.bundleOf
import issues.Issue

/**
 * Uses the same keys as the ISSUE_ID, ISSUE_NAME and PUBLICATION_ID tracking parameters.
 */
object WebContexts {

    /**
     * The web screen's context for a page opened from [issue].
     */
    fun createBundle(issue: Issue): Bundle =
        bundleOf("ISSUE_ID" to issue.id, "ISSUE_NAME" to issue.name, "PUBLICATION_ID" to issue.publication.id)
}
