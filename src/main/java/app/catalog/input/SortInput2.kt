package app.catalog.input

import com.raltalor.purple.android.catalog.type.SortDirection

data class SortInput2(
    val direction: SortDirection,
)
