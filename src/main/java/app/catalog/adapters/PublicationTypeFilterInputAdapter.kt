/*
 * Writes a PublicationTypeFilterInput, whose two fields, negated and value, are both optional, and
 * refuses to read one. When both are Absent nothing is written, which leaves the caller's object
 * empty, for example {} when the adapter is wrapped by .obj().
 */
package app.catalog.adapters

import app.catalog.input.PublicationTypeFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PublicationTypeFilterInputAdapter : Adapter<PublicationTypeFilterInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PublicationTypeFilterInput {
        // Parsing this input type is not supported and always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PublicationTypeFilterInput,
    ) {
        if (value.negated !is Optional.Present) {
            // do nothing
        } else {
            writer.name("negated")
            NullableBooleanAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.negated as Optional.Present)
        }
        if (value.value !is Optional.Present) {
            // do nothing
        } else {
            writer.name("value")
            // The publication type goes out as its raw string. Present(null) writes null, and
            // Absent omits the key.
            PublicationTypeAdapter
                .nullable().present()
                .toJson(writer, customScalarAdapters, value.value as Optional.Present)
        }
    }
}
