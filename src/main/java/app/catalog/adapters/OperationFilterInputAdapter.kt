/*
 * Writes an OperationFilterInput as up to three fields, and refuses to read one. Two fields,
 * negated and operation, are optional, and a required string value comes last. The optional fields
 * follow the rule that Absent skips the key and Present writes it, so a filter with only a value
 * serializes to just "value". Operation values are encoded through DateOperationAdapter.
 */
package app.catalog.adapters

import app.catalog.input.OperationFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OperationFilterInputAdapter : Adapter<OperationFilterInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OperationFilterInput {
        // Only request serialization is supported here.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OperationFilterInput,
    ) {
        // Present(null) writes "negated": null, which is not the same as leaving the key out when
        // the field is Absent.
        if (value.negated !is Optional.Present) {
            // do nothing
        } else {
            writer.name("negated")
            NullableBooleanAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.negated as Optional.Present)
        }
        if (value.operation !is Optional.Present) {
            // do nothing
        } else {
            writer.name("operation")
            DateOperationAdapter
                .nullable().present()
                .toJson(writer, customScalarAdapters, value.operation as Optional.Present)
        }
        // The non-null StringAdapter always writes this field, so every serialized filter ends
        // with this key.
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
