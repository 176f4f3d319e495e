package content

import catalogmodel.ReaderIssue
import issues.Issue

/**
 * The issues that can be downloaded and read.
 */
interface DownloadableIssueService {

    /** The issues of the publication [publicationId], as the catalog lists them. */
    suspend fun getIssues(publicationId: String): List<Issue>

    /** The publication of the issue [issueId], as the catalog database on the device holds it; null if it holds none. */
    suspend fun getPublicationId(issueId: String): String?

    /** How the reader opens the issue [issueId], as the catalog database on the device holds it; null if it holds none. */
    suspend fun getReaderIssue(issueId: String): ReaderIssue?
}
