/*
 * A purchase filter that nests lists of itself under and and or. The purchased and hidden fields
 * take a ValueInput wrapping a Boolean. Fields default to Absent and are left out until set.
 */
package inputs

import app.catalog.input.PropertyListInput
import app.catalog.input.ValueOperationFilterInput
import com.apollographql.apollo3.api.Optional

data class PurchaseFilterInput(
    val and: Optional<List<PurchaseFilterInput>?> = Optional.Absent,
    val or: Optional<List<PurchaseFilterInput>?> = Optional.Absent,
    val type: Optional<ValueOperationFilterInput?> = Optional.Absent,
    val productId: Optional<ValueOperationFilterInput?> = Optional.Absent,
    val purchased: Optional<ValueInput?> = Optional.Absent,
    val hidden: Optional<ValueInput?> = Optional.Absent,
    val properties: Optional<PropertyListInput?> = Optional.Absent,
)
