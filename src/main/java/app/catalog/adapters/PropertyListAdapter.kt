/*
 * Apollo adapter that writes the key as a JSON string and the filter as a nested object. It writes
 * only the fields, so the caller must open and close this object's braces. Reading throws, because
 * this input type never appears in a response.
 */
package app.catalog.adapters

import app.catalog.input.PropertyListInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Writes a PropertyListInput: the property's key and the filter its value must pass, both required.
 */
object PropertyListAdapter : Adapter<PropertyListInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyListInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PropertyListInput,
    ) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        // obj() writes the braces around the fields that ValueOperationFilterInputAdapter emits.
        // Without it, the filter's negated, operation and value fields would land flat inside this
        // object.
        ValueOperationFilterInputAdapter.obj().toJson(writer, customScalarAdapters, value.value)
    }
}
