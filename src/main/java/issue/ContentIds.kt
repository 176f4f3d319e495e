package issue

/**
 * A content id names an issue's content as "<publication id>/<issue id>" (issues.Issue.reference).
 */
object ContentIds {

    /**
     * Without a '/' the whole string comes back. For example, "pub/42" gives "42".
     */
    fun toIssueId(contentId: String): String = contentId.substringAfterLast('/')
}

object ContentBaseUrls {

    /**
     * The base URL that the files of the content [contentId] are served under.
     */
    fun forContent(contentId: String): String = "purple-content://$contentId/"
}
