/*
 * A property sort where the direction, key and value type are all required.
 */
package inputs

import com.raltalor.purple.android.catalog.type.PropertyValueType
import com.raltalor.purple.android.catalog.type.SortDirection

data class PropertySortInput(
    val direction: SortDirection,
    val key: String,
    val valueType: PropertyValueType,
)
