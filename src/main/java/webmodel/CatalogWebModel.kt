package webmodel

import catalogmodel.IssueContent
import catalogmodel.LocalIssue
import catalogmodel.LocalPreviewIssue
import catalogmodel.ProductItem
import catalogmodel.Publication
import catalogmodel.PublicationFilter
import catalogmodel.PublicationOrder
import catalogmodel.Storefront

/** A preview on the device as a page sees it, with the contents it is read from. */
data class IssuePreview(
    val id: String,
    val issueId: String,
    val publicationId: String,
    val version: Int,
    val contents: List<IssueContent>
)

/**
 * Copies the preview's ids and version. The contents come from the caller, and they may be empty.
 */
fun LocalPreviewIssue.createIssuePreview(contents: List<IssueContent>) =
    IssuePreview(id = id, issueId = issueId, publicationId = publicationId, version = version, contents = contents)

data class LocalIssuesResult(
    val localIssues: List<LocalIssue>,
    val localIssuePreviews: List<IssuePreview>
)

data class Metadata(
    val storefronts: List<Storefront>
)

/**
 * publication is nullable; the two product lists are not.
 */
data class Products(
    val inApp: List<ProductItem>,
    val subscription: List<ProductItem>,
    val publication: Publication?
)

/** The params a page sends for publication products; what it leaves out stays null. */
data class PublicationProductsParams(
    val order: PublicationOrder? = null,
    val pageSize: Int? = null,
    val filter: PublicationFilter? = null,
    val pageIndex: Int? = null,
    val text: String? = null
)

/**
 * Every field defaults to null, so callers set only the options they need.
 */
data class PublicationsOptions(
    val excludeOrphaned: Boolean? = null,
    val excludeType: String? = null,
    val pageIndex: Int? = null,
    val ids: List<String>? = null
)
