/*
 * Category filter input whose and and or fields hold lists of the same type, so filters can nest
 * to any depth. Every field defaults to Absent, which tells an unset field apart from an explicit
 * null.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Optional

data class CategoryFilterInput(
    val and: Optional<List<CategoryFilterInput>?> = Optional.Absent,
    val or: Optional<List<CategoryFilterInput>?> = Optional.Absent,
    val id: Optional<ValueOperationFilterInput?> = Optional.Absent,
    val parentCategoryId: Optional<ValueOperationFilterInput?> = Optional.Absent,
    val name: Optional<ValueOperationFilterInput?> = Optional.Absent,
    val properties: Optional<PropertyListInput?> = Optional.Absent,
    val issues: Optional<OperationFilterInput?> = Optional.Absent,
)
