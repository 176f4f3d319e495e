/*
 * Writes a SortInput as a GraphQL input object field holding its sort direction, and refuses to
 * read one because the type is input-only.
 */
package app.catalog.adapters

import app.catalog.input.SortInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SortInputAdapter : Adapter<SortInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SortInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SortInput,
    ) {
        // direction is required, so it is always written, with the enum encoding left to
        // SortDirectionAdapter and the braces to an obj() wrapper.
        writer.name("direction")
        SortDirectionAdapter.toJson(writer, customScalarAdapters, value.direction)
    }
}
