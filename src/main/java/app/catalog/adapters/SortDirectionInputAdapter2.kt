package app.catalog.adapters

import app.catalog.input.SortInput2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes a SortInput2 as a single required "direction" field, the same shape as
 * SortDirectionInputAdapter.
 */
object SortDirectionInputAdapter2 : Adapter<SortInput2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SortInput2 {
        // Reading is unsupported for input types, so it throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SortInput2,
    ) {
        // Direction is required, so the key is always written.
        writer.name("direction")
        SortDirectionAdapter.toJson(writer, customScalarAdapters, value.direction)
    }
}
