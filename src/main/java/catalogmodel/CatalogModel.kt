package catalogmodel

/** One page of a paged catalog answer: the [items] at [pageIndex], of [totalCount] in all. */
data class Page<T>(
    val items: List<T>,
    val pageIndex: Int,
    val pageSize: Int,
    val totalCount: Int
)

/**
 * Properties are a list of key/value pairs rather than a map, so a key may repeat and the order is
 * kept.
 */
data class Publication(
    val id: String,
    val name: String,
    val type: String,
    val language: String,
    val properties: List<Property>
)

/**
 * Values are always strings; PublicationOrder.valueType decides whether a sort reads them as text
 * or as numbers.
 */
data class Property(
    val key: String,
    val value: String
)

/** A product that gives access to a publication or one of its issues (an in-app purchase or a subscription). */
data class ProductItem(
    val productId: String,
    val type: String,
    val publicationId: String,
    val publicationName: String
)

/** What a page asks the publications to be: each given field must equal the publication's. */
data class PublicationFilter(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val language: String? = null,
    val properties: Map<String, String>? = null
)

/** A property value a reader picked in a page's filter: one of a key's values must match, every key must. */
data class PublicationFilterEntry(
    val key: String,
    val value: String
)

/** By name, or by the property [key] (read as [valueType], STRING or NUMBER) when it is given. */
data class PublicationOrder(
    val direction: String = "ASC",
    val key: String? = null,
    val valueType: String = "STRING"
)

/**
 * Both parts default to null, so PublicationsQuery() carries neither a filter nor an order;
 * PublicationOrder's own defaults are ASC and STRING.
 */
data class PublicationsQuery(
    val filter: PublicationFilter? = null,
    val order: PublicationOrder? = null
)

/** An issue the catalog database on the device holds. */
data class LocalIssue(
    val id: String,
    val publicationId: String,
    val name: String,
    val version: Int,
    val publicationDate: Long,
    val productId: String?,
    val isPurchased: Boolean
)

/**
 * What the reader takes of an issue that the catalog database on the device holds: its publication's
 * table of contents settings, its sharing switches, its purchase and its preview with that preview's content.
 */
data class ReaderIssue(
    val tocStyle: String,
    val tocPageLabelsEnabled: Boolean,
    val forceContentPageShareEnabled: Boolean,
    val contentShareIconDisabled: Boolean,
    val isPurchased: Boolean,
    val productId: String?,
    val previewIssueId: String?,
    val previewContentUrl: String?
)

/** A preview of an issue, held by the catalog database on the device. */
data class LocalPreviewIssue(
    val id: String,
    val issueId: String,
    val publicationId: String,
    val version: Int,
    val contentLength: Long
)

/** A content package of an issue or preview: where it is fetched from, its size and kind. */
data class IssueContent(
    val url: String,
    val contentLength: Long,
    val type: String
)

/** The catalog's metadata: the storefronts a page shows publications in. */
data class Metadata(
    val storefronts: List<Storefront>
)

/**
 * publicationIds names this storefront's publications by id, in list order.
 */
data class Storefront(
    val id: String,
    val name: String,
    val publicationIds: List<String>
)

/** The products for one product id: the in-app products, the subscriptions of its publication, the publication. */
data class Products(
    val inApp: List<ProductItem>,
    val subscription: List<ProductItem>,
    val publication: Publication?
)
