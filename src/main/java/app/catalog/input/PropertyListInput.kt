package app.catalog.input

/** Matches a property list that holds a property named [key] whose value [value] matches. */
data class PropertyListInput(
    val key: String,
    val value: ValueOperationFilterInput,
)
