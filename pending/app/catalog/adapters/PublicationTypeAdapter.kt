package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.raltalor.purple.android.catalog.type.PublicationType
import json.JsonOutputWriter

/**
 * Maps PublicationType to and from its raw string form.
 */
object PublicationTypeAdapter : Adapter<PublicationType> {
    /**
     * The non-null assertion throws when the JSON value is null.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = PublicationType.fromRawValue(reader.l2()!!)

    override fun toJson(
        writer: JsonOutputWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PublicationType,
    ) {
        writer.value(value.rawValue)
    }
}
