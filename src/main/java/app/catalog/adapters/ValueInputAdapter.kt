/*
 * Serializes a ValueInput as a GraphQL input object containing one required boolean field, and
 * throws when asked to read one.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import inputs.ValueInput

object ValueInputAdapter : Adapter<ValueInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ValueInput,
    ) {
        // The value field is always written; ValueInput(false) yields "value": false, with braces
        // supplied by an obj() wrapper.
        writer.name("value")
        BooleanAdapter
            .toJson(writer, customScalarAdapters, value.value)
    }
}
