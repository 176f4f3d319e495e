package issues

/**
 * An issue of a publication, as the catalog lists it. [contentUrl] is where its content package
 * is fetched from, relative to the catalog's endpoint.
 */
data class Issue(
    val id: String,
    val name: String,
    val publication: Publication,
    val contentUrl: String
) {
    /** Names the issue across publications: "<publication id>/<issue id>". */
    val reference: String
        get() = "${publication.id}/$id"

    data class Publication(val id: String, val name: String)
}
