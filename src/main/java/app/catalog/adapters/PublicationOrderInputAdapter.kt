/*
 * Apollo adapter that writes the two ordering choices of a PublicationOrderInput, each through its
 * own adapter. An Absent field leaves no name in the output at all, while a Present null writes
 * the name followed by a JSON null. The Optional therefore tells "not sent" apart from "sent as
 * null". Parsing always throws, because the type is used only as input.
 */
package app.catalog.adapters

import app.catalog.input.PublicationOrderInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes a PublicationOrderInput's fields; both are optional and each is written only when present.
 */
object PublicationOrderInputAdapter : Adapter<PublicationOrderInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PublicationOrderInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PublicationOrderInput,
    ) {
        // The Present check must come first: present() accepts only an Optional.Present. For
        // example, a name of Present(NameSortInput(dir)) with an Absent property yields {"name":
        // {"direction": dir's raw value}} and no "property" key.
        if (value.name !is Optional.Present) {
            // do nothing
        } else {
            writer.name("name")
            // present() unwraps the Optional, nullable() writes JSON null for a null payload, and
            // obj() puts braces around the fields that NameSortInputAdapter writes.
            NameSortInputAdapter
                .obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.name as Optional.Present)
        }
        if (value.property !is Optional.Present) {
            // do nothing
        } else {
            writer.name("property")
            // The same wrapper chain as for name; obj() matters here because
            // PropertySortInputAdapter writes only bare fields.
            PropertySortInputAdapter
                .obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.property as Optional.Present)
        }
    }
}
