package app.catalog.input

import com.apollographql.apollo3.api.Optional

/**
 * Holds an optional name ordering and an optional property ordering, both Absent by default.
 */
data class PublicationOrderInput(
    val name: Optional<NameSortInput?> = Optional.Absent,
    val property: Optional<inputs.PropertySortInput?> = Optional.Absent,
)
