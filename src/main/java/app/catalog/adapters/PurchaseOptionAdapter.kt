/*
 * Converts the PurchaseOption enum in both directions between its Kotlin value and the raw string
 * carried in GraphQL JSON.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.raltalor.purple.android.catalog.type.PurchaseOption
import com.apollographql.apollo3.api.json.JsonWriter

object PurchaseOptionAdapter : Adapter<PurchaseOption> {
    /**
     * A null token fails at the !! before fromRawValue is reached.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = PurchaseOption.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchaseOption,
    ) {
        writer.value(value.rawValue)
    }
}
