/*
 * Maps AssignLocalPurchasesError to and from its raw string in GraphQL JSON: fromJson reads one
 * string token and resolves it with fromRawValue, and toJson writes rawValue back.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.AssignLocalPurchasesError

object AssignLocalPurchasesErrorAdapter : Adapter<AssignLocalPurchasesError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignLocalPurchasesError {
        val readString = reader.nextString()!!
        return AssignLocalPurchasesError.fromRawValue(readString)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssignLocalPurchasesError,
    ) {
        // Only the bare string is written; the field name before it comes from the caller.
        writer.value(value.rawValue)
    }
}
