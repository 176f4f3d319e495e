/*
 * Writes a ValueOperationFilterInput, the nested filter used for id, parentCategoryId and name in
 * CategoryFilterInputAdapter and for value in DateOperationInputAdapter, and refuses to read one.
 * All three fields are optional and follow the same rule: Absent omits the key, and Present writes
 * it even when the wrapped value is null.
 */
package app.catalog.adapters

import app.catalog.input.ValueOperationFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueOperationFilterInputAdapter : Adapter<ValueOperationFilterInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ValueOperationFilterInput {
        // Parsing is unsupported because this type only appears in request variables.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ValueOperationFilterInput,
    ) {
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
            // ValueOperationAdapter writes the operation enum, and the nullable() wrapper allows
            // null.
            ValueOperationAdapter
                .nullable().present()
                .toJson(writer, customScalarAdapters, value.operation as Optional.Present)
        }
        if (value.value !is Optional.Present) {
            // do nothing
        } else {
            writer.name("value")
            // For example, Present("abc") writes "value": "abc" and Present(null) writes "value":
            // null.
            NullableStringAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.value as Optional.Present)
        }
    }
}
