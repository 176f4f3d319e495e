/*
 * Converts PublicationProductType to and from the raw string used in GraphQL JSON, reading one
 * string token through fromRawValue and writing rawValue back.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.PublicationProductType

object PublicationProductTypeAdapter : Adapter<PublicationProductType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductType {
        // The !! turns a JSON null into a NullPointerException rather than returning a value.
        val readString = reader.nextString()!!
        return PublicationProductType.fromRawValue(readString)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PublicationProductType,
    ) {
        writer.value(value.rawValue)
    }
}
