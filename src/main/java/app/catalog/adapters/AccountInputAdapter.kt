/*
 * Serializes an AccountInput into the fields of a GraphQL input object, writing only members that
 * are Optional.Present so absent values are left out of the request rather than sent as null. The
 * surrounding object braces are not written here; an obj() wrapper or the caller supplies them.
 * Reading throws, since the type only travels to the server.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import inputs.AccountInput

object AccountInputAdapter : Adapter<AccountInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountInput,
    ) {
        // Present(null) still writes the accessToken key with a JSON null, whereas Absent skips
        // both the name and the value.
        if (value.accessToken is Optional.Present) {
            writer.name("accessToken")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.accessToken)
        }
        if (value.subscriptionCodes is Optional.Present) {
            writer.name("subscriptionCodes")
            StringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.subscriptionCodes)
        }
        if (value.accountAccessToken is Optional.Present) {
            writer.name("accountAccessToken")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.accountAccessToken)
        }
    }
}
