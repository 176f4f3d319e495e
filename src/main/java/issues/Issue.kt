package issues

/**
 * An issue of a publication, as the catalog lists it. [contentUrl] is where its content package
 * is fetched from, relative to the catalog's endpoint.
 */
data class Issue(
    val id: String,
    val name: String,
    val publication: Publication,
    val contentUrl: String,
    val alias: String? = null,
    val version: Int = 0,
    val isPreview: Boolean = false,
    val trackingParameters: Map<String, String> = emptyMap(),
    val isPurchased: Boolean = false,
    /** The issue's content as the reader names it: its [reference], or a preview's in its place. */
    val contentId: String = "${publication.id}/$id"
) {
    /** Names the issue across publications: "<publication id>/<issue id>". */
    val reference: String
        get() = "${publication.id}/$id"

    /**
     * Always the same as name; no separate content name is kept.
     */
    val contentName: String
        get() = name

    /**
     * Its id is the first part of reference and of contentId's default.
     */
    data class Publication(val id: String, val name: String, val trackingParameters: Map<String, String> = emptyMap())
}
