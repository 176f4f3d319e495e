/*
 * Serializes a CategoryFilterInput into the fields of a JSON object for a GraphQL request, and
 * refuses to read one. toJson writes only name/value pairs, so the caller must already have opened
 * the enclosing object; the .obj() wrapper does this for the nested uses here. Each field is an
 * Optional: an Absent field is skipped entirely, and a Present field is written, with a Present
 * null written as JSON null. AND and OR recurse into this same adapter, so filters can nest to any
 * depth, and id, parentCategoryId and name all share ValueOperationFilterInputAdapter.
 */
package app.catalog.adapters

import app.catalog.input.CategoryFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryFilterInputAdapter : Adapter<CategoryFilterInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CategoryFilterInput {
        // Input objects are only sent, never parsed from responses, so any attempt to read one
        // fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryFilterInput,
    ) {
        // Absent leaves the key out of the payload, which is not the same as sending null;
        // Present(null) still reaches the nullable adapter and emits "AND": null.
        if (value.and !is Optional.Present) {
            // do nothing
        } else {
            writer.name("AND")
            // This is recursive: each list element goes back through this adapter wrapped in
            // .obj(), so Present(listOf(a, b)) becomes "AND": [{...a}, {...b}].
            CategoryFilterInputAdapter
                .obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.and as Optional.Present)
        }
        if (value.or !is Optional.Present) {
            // do nothing
        } else {
            writer.name("OR")
            CategoryFilterInputAdapter
                .obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.or as Optional.Present)
        }
        if (value.id !is Optional.Present) {
            // do nothing
        } else {
            writer.name("id")
            ValueOperationFilterInputAdapter
                .obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.id as Optional.Present)
        }
        if (value.parentCategoryId !is Optional.Present) {
            // do nothing
        } else {
            writer.name("parentCategoryId")
            ValueOperationFilterInputAdapter
                .obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.parentCategoryId as Optional.Present)
        }
        if (value.name !is Optional.Present) {
            // do nothing
        } else {
            writer.name("name")
            ValueOperationFilterInputAdapter
                .obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.name as Optional.Present)
        }
        if (value.properties !is Optional.Present) {
            // do nothing
        } else {
            writer.name("properties")
            PropertyListAdapter
                .obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.properties as Optional.Present)
        }
        if (value.issues !is Optional.Present) {
            // do nothing
        } else {
            writer.name("issues")
            OperationFilterInputAdapter
                .obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.issues as Optional.Present)
        }
    }
}
