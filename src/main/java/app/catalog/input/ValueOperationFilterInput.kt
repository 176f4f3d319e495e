package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.ValueOperation

/**
 * A string value, a ValueOperation and a negation flag. All three are optional and Absent by
 * default, so a filter built without arguments sets nothing.
 */
data class ValueOperationFilterInput(
    val negated: Optional<Boolean?> = Optional.Absent,
    val operation: Optional<ValueOperation?> = Optional.Absent,
    val value: Optional<String?> = Optional.Absent,
)
