/*
 * A required value filter paired with an optional DateOperation, which stays Absent unless set.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.DateOperation

data class DateOperationInput(
    val operation: Optional<DateOperation?> = Optional.Absent,
    val value: ValueOperationFilterInput,
)
