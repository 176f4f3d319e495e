/*
 * Apollo adapter that writes a PropertySortInput's three required fields in the order direction,
 * key, valueType. It writes them as bare name/value pairs and leaves the enclosing braces to the
 * caller, which is why the order adapter wraps it in obj(). Parsing throws, because the type is
 * used only as input.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import inputs.PropertySortInput

object PropertySortInputAdapter : Adapter<PropertySortInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertySortInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PropertySortInput,
    ) {
        writer.name("direction")
        // SortDirectionAdapter writes the enum as its rawValue string.
        SortDirectionAdapter.toJson(writer, customScalarAdapters, value.direction)
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("valueType")
        PropertyValueTypeAdapter.toJson(writer, customScalarAdapters, value.valueType)
    }
}
