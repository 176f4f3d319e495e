/*
 * A preview's record, linked to its issue and publication by nullable ids.
 */
package app.content.model

data class PreviewIssue(
    val id: String?,
    val displayName: String?,
    val version: Int,
    val numberOfPages: Int,
    val contentLength: Long,
    val publicationId: String?,
    val issueId: String?,
)
