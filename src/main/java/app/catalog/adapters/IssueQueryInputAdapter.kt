/*
 * Writes the sort settings of an IssueQueryInput as GraphQL input object fields, emitting each of
 * its three members only when it is Optional.Present. The index and publication-date members reuse
 * SortInputAdapter, while property goes through PropertySortInputAdapter; obj() adds braces around
 * each nested object, nullable() turns Present(null) into a JSON null, and present() unwraps the
 * Optional. Reading throws because the type is input-only.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import inputs.IssueQueryInput

object IssueQueryInputAdapter : Adapter<IssueQueryInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueQueryInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IssueQueryInput,
    ) {
        // Absent members produce no key at all, so a value with all three absent writes no fields.
        if (value.index is Optional.Present) {
            writer.name("index")
            SortInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.index)
        }
        if (value.currentIssuePublicationDate is Optional.Present) {
            writer.name("currentIssuePublicationDate")
            SortInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.currentIssuePublicationDate)
        }
        if (value.property is Optional.Present) {
            writer.name("property")
            PropertySortInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.property)
        }
    }
}
