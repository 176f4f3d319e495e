/*
 * One issue's stored record. It holds an id, alias and sort index; version, size and page count; a
 * Long publication date; flags for coming soon, paid, locked and sharing; tag and category sets;
 * and display data.
 */
package app.content.model

data class Issue(
    val id: String?,
    val externalId: String?,
    val alias: String?,
    val sortIndex: Int,
    val version: Int,
    val isComingSoon: Boolean,
    val contentLength: Long,
    val publicationDate: Long,
    val numberOfPages: Int,
    val isPaid: Boolean,
    val isLocked: Boolean,
    val isForceContentPageShareEnabled: Boolean,
    val isContentShareIconDisabled: Boolean,
    val tags: Set<String>?,
    val categories: Set<String>?,
    val publicationId: String?,
    val displayDescription: String?,
    val displayName: String?,
    val thumbnailUrl: String?,
    val productId: String?,
)
