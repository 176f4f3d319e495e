/*
 * Ordering input written under "name", which holds only a required SortDirection.
 */
package app.catalog.input

import com.raltalor.purple.android.catalog.type.SortDirection

data class NameSortInput(
    val direction: SortDirection,
)
