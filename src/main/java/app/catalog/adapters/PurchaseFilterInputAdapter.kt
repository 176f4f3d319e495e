/*
 * Writes a PurchaseFilterInput as GraphQL filter object fields, including only members that are
 * Optional.Present. AND and OR hold lists of nested PurchaseFilterInput values serialized by this
 * same adapter, so filters combine into trees of any depth. The type and productId members use
 * ValueOperationFilterInputAdapter, purchased and hidden use ValueInputAdapter, and properties
 * uses PropertyListAdapter, each wrapped so obj() adds braces, nullable() permits JSON null and
 * present() unwraps the Optional. Deserialization throws as the type is input-only.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import inputs.PurchaseFilterInput

object PurchaseFilterInputAdapter : Adapter<PurchaseFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseFilterInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchaseFilterInput,
    ) {
        // The and/or members map to the keys AND and OR; Present(emptyList()) still writes "AND":
        // [], while Absent writes nothing.
        if (value.and is Optional.Present) {
            writer.name("AND")
            PurchaseFilterInputAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.and)
        }
        if (value.or is Optional.Present) {
            writer.name("OR")
            PurchaseFilterInputAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.or)
        }
        if (value.type is Optional.Present) {
            writer.name("type")
            ValueOperationFilterInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.type)
        }
        if (value.productId is Optional.Present) {
            writer.name("productId")
            ValueOperationFilterInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.productId)
        }
        // For purchased = Present(ValueInput(true)) the output is "purchased": {"value": true},
        // since ValueInputAdapter writes only the value field inside the braces obj() adds.
        if (value.purchased is Optional.Present) {
            writer.name("purchased")
            ValueInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.purchased)
        }
        if (value.hidden is Optional.Present) {
            writer.name("hidden")
            ValueInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.hidden)
        }
        if (value.properties is Optional.Present) {
            writer.name("properties")
            PropertyListAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.properties)
        }
    }
}
