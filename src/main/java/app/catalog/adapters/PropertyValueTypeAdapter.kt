/*
 * Translates PropertyValueType between the enum and its raw string in GraphQL JSON, via
 * fromRawValue when reading and rawValue when writing.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.PropertyValueType

object PropertyValueTypeAdapter : Adapter<PropertyValueType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyValueType {
        // A null token fails at the !! with a NullPointerException, so the field must hold a
        // string.
        val readString = reader.nextString()!!
        return PropertyValueType.fromRawValue(readString)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PropertyValueType,
    ) {
        writer.value(value.rawValue)
    }
}
