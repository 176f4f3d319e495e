/*
 * Apollo adapter that reads and writes the SortDirection enum as its raw string value.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.SortDirection

/**
 * Maps SortDirection to and from its raw string form.
 */
object SortDirectionAdapter : Adapter<SortDirection> {
    /**
     * The !! throws if nextString() yields null, so a nullable direction needs a nullable()
     * wrapper around this adapter. Turning the string into the enum is left to fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortDirection =
        SortDirection.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SortDirection,
    ) {
        writer.value(value.rawValue)
    }
}
