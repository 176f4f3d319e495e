/*
 * Maps the PublicationType enum to and from its raw string form in GraphQL JSON, and
 * PublicationTypeFilterInputAdapter uses it for its value field.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.raltalor.purple.android.catalog.type.PublicationType
import com.apollographql.apollo3.api.json.JsonWriter

object PublicationTypeAdapter : Adapter<PublicationType> {
    /**
     * Reads one string token; the !! makes a null token fail with an exception instead of
     * producing a value.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = PublicationType.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PublicationType,
    ) {
        writer.value(value.rawValue)
    }
}
