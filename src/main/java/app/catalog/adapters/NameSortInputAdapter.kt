/*
 * Its only output is the direction pair, whose encoding is delegated to SortDirectionAdapter.
 * Callers must have opened the enclosing object first.
 */
package app.catalog.adapters

import app.catalog.input.NameSortInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes a NameSortInput as a single required "direction" field, the same shape as
 * SortInputAdapter.
 */
object NameSortInputAdapter : Adapter<NameSortInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NameSortInput {
        // Reading this input type is never supported and throws immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NameSortInput,
    ) {
        writer.name("direction")
        // The direction has no Optional wrapper, so every call writes it.
        SortDirectionAdapter.toJson(writer, customScalarAdapters, value.direction)
    }
}
