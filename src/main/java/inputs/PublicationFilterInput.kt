/*
 * A publication filter whose and and or fields hold lists of further publication filters, so
 * filters nest into a tree of any depth. Every field defaults to Absent and is then left out of
 * the request, whereas Optional.present(null) sends an explicit null.
 */
package inputs

import app.catalog.input.PropertyListInput
import app.catalog.input.OperationFilterInput
import app.catalog.input.PublicationTypeFilterInput
import app.catalog.input.ValueOperationFilterInput
import com.apollographql.apollo3.api.Optional

data class PublicationFilterInput(
    val and: Optional<List<PublicationFilterInput>?> = Optional.Absent,
    val or: Optional<List<PublicationFilterInput>?> = Optional.Absent,
    val id: Optional<ValueOperationFilterInput?> = Optional.Absent,
    val name: Optional<ValueOperationFilterInput?> = Optional.Absent,
    val type: Optional<PublicationTypeFilterInput?> = Optional.Absent,
    val language: Optional<ValueOperationFilterInput?> = Optional.Absent,
    val properties: Optional<PropertyListInput?> = Optional.Absent,
    val issues: Optional<OperationFilterInput?> = Optional.Absent,
)
