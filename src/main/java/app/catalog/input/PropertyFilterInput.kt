package app.catalog.input

import com.apollographql.apollo3.api.Optional

data class PropertyFilterInput(
    val name: Optional<SortInput2?> = Optional.Absent,
    val property: Optional<inputs.SortInput?> = Optional.Absent,
)
