package app.catalog.adapters

import app.catalog.input.OperationFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import json.JsonOutputWriter

/**
 * Writes an OperationFilterInput; negated and operation are optional, but value is always written.
 */
object OperationFilterInputAdapter : Adapter<OperationFilterInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OperationFilterInput {
        // Reading this input type is unsupported, so it throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonOutputWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OperationFilterInput,
    ) {
        // An absent negated emits no key, leaving the server default in effect.
        if (value.negated !is Optional.Present) {
            // do nothing
        } else {
            writer.name("negated")
            Adapters
                .e(Adapters.l)
                .toJson(writer, customScalarAdapters, value.negated as Optional.Present)
        }
        if (value.operation !is Optional.Present) {
            // do nothing
        } else {
            writer.name("operation")
            Adapters
                .e(Adapters.b(DateOperationAdapter))
                .toJson(writer, customScalarAdapters, value.operation as Optional.Present)
        }
        // Value has no Optional check, so the "value" key is written on every call, even when
        // negated and operation are absent.
        writer.name("value")
        Adapters.a.toJson(writer, customScalarAdapters, value.value)
    }
}
