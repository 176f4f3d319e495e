/*
 * Converts AppSubscriptionAdditionalBackIssueUnlocksUnit to and from its raw string form in
 * GraphQL JSON, mapping a read string token through fromRawValue and writing the enum's rawValue
 * back.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.AppSubscriptionAdditionalBackIssueUnlocksUnit

object AppSubscriptionUnlocksUnitAdapter : Adapter<AppSubscriptionAdditionalBackIssueUnlocksUnit> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AppSubscriptionAdditionalBackIssueUnlocksUnit {
        // A JSON null makes nextString return null, and the !! then throws a NullPointerException,
        // so the field must hold a string token.
        val readString = reader.nextString()!!
        return AppSubscriptionAdditionalBackIssueUnlocksUnit.fromRawValue(readString)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AppSubscriptionAdditionalBackIssueUnlocksUnit,
    ) {
        writer.value(value.rawValue)
    }
}
