/*
 * Reads and writes the PurchaseType enum as its raw GraphQL string, with no wrapping object and no
 * null handling of its own.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.raltalor.purple.android.catalog.type.PurchaseType
import com.apollographql.apollo3.api.json.JsonWriter

object PurchaseTypeAdapter : Adapter<PurchaseType> {
    /**
     * Callers that may meet a null token need to wrap this adapter with nullable(), because the !!
     * here throws on null.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = PurchaseType.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchaseType,
    ) {
        writer.value(value.rawValue)
    }
}
