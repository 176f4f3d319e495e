package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.PublicationType

/**
 * An optional PublicationType to match, with optional negation; both default to Absent.
 */
data class PublicationTypeFilterInput(
    val negated: Optional<Boolean?> = Optional.Absent,
    val value: Optional<PublicationType?> = Optional.Absent,
)
