/*
 * Writes a TransactionIssuesInput as a transaction id and the list of issue ids, both required,
 * and refuses to read one.
 */
package app.catalog.adapters

import app.catalog.input.TransactionIssuesInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TransactionIssuesInputAdapter : Adapter<TransactionIssuesInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TransactionIssuesInput {
        // This input type is only ever sent, so reading always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TransactionIssuesInput,
    ) {
        writer.name("transactionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
        writer.name("issueIds")
        // list() emits a JSON array with each id as a string, for example ["a", "b"]; an empty
        // list still writes "issueIds": [].
        StringAdapter.list().toJson(writer, customScalarAdapters, value.issueIds)
    }
}
