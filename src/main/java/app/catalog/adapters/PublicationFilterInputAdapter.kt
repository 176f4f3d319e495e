/*
 * Serializes a PublicationFilterInput into the fields of a GraphQL filter object, writing each
 * member only when it is Optional.Present. The AND and OR members are lists of further
 * PublicationFilterInput values written by this same adapter, so filters nest to any depth and
 * each level is walked recursively. Leaf members delegate to the value-operation,
 * publication-type, property-list and operation filter adapters, with obj() adding braces,
 * nullable() allowing an explicit JSON null and present() unwrapping the Optional. Reading throws
 * since the type is input-only.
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
import inputs.PublicationFilterInput

object PublicationFilterInputAdapter : Adapter<PublicationFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationFilterInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PublicationFilterInput,
    ) {
        // The Kotlin members and/or go under the upper-case keys AND and OR; for and =
        // Present(listOf(a, b)) the output is "AND": [{...a...}, {...b...}], each element recursed
        // through this adapter.
        if (value.and is Optional.Present) {
            writer.name("AND")
            PublicationFilterInputAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.and)
        }
        if (value.or is Optional.Present) {
            writer.name("OR")
            PublicationFilterInputAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.or)
        }
        if (value.id is Optional.Present) {
            writer.name("id")
            ValueOperationFilterInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.id)
        }
        if (value.name is Optional.Present) {
            writer.name("name")
            ValueOperationFilterInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.name)
        }
        if (value.type is Optional.Present) {
            writer.name("type")
            PublicationTypeFilterInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.type)
        }
        if (value.language is Optional.Present) {
            writer.name("language")
            ValueOperationFilterInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.language)
        }
        // Present(null) writes "properties": null, unlike Absent, where the key is omitted.
        if (value.properties is Optional.Present) {
            writer.name("properties")
            PropertyListAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.properties)
        }
        if (value.issues is Optional.Present) {
            writer.name("issues")
            OperationFilterInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.issues)
        }
    }
}
