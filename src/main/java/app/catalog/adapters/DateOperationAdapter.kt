/*
 * Converts the DateOperation enum to and from its raw GraphQL string, and the operation fields of
 * the filter adapters in this package use it.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.raltalor.purple.android.catalog.type.DateOperation
import com.apollographql.apollo3.api.json.JsonWriter

object DateOperationAdapter : Adapter<DateOperation> {
    /**
     * The !! throws if the reader returns null, so a null token is never mapped to a value.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = DateOperation.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DateOperation,
    ) {
        writer.value(value.rawValue)
    }
}
