/*
 * Writes a DateOperationInput as an optional operation followed by a required value, and refuses
 * to read one. The value is written as a nested JSON object, and the keys always come in the
 * code's order: operation first, then value.
 */
package app.catalog.adapters

import app.catalog.input.DateOperationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DateOperationInputAdapter : Adapter<DateOperationInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DateOperationInput {
        // Only serialization is supported, so parsing this input type always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DateOperationInput,
    ) {
        // Absent omits "operation", Present(null) writes "operation": null, and a present enum is
        // written as its raw string by DateOperationAdapter.
        if (value.operation !is Optional.Present) {
            // do nothing
        } else {
            writer.name("operation")
            DateOperationAdapter
                .nullable().present()
                .toJson(writer, customScalarAdapters, value.operation as Optional.Present)
        }
        // Value is required, so it is always written, delegating to ValueOperationFilterInputAdapter
        // for the nested fields.
        writer.name("value")
        ValueOperationFilterInputAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.value)
    }
}
