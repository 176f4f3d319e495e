/*
 * Writes an AppInfoInput as the name/value pairs of a GraphQL input object, leaving the
 * surrounding braces to the caller. The two string fields are written unconditionally, while the
 * API key and preview flag are emitted only when wrapped in Optional.Present. Deserialization
 * throws because the type is input-only.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.present
import inputs.AppInfoInput

object AppInfoInputAdapter : Adapter<AppInfoInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppInfoInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AppInfoInput,
    ) {
        // StringAdapter takes a non-null String, so appId and appVersion are always written, in
        // this order, before any optional field.
        writer.name("appId")
        StringAdapter
            .toJson(writer, customScalarAdapters, value.appId)
        writer.name("appVersion")
        StringAdapter
            .toJson(writer, customScalarAdapters, value.appVersion)
        // With apiKey = Optional.Present(null) the output is "apiKey": null; with Optional.Absent
        // nothing is written for it.
        if (value.apiKey is Optional.Present) {
            writer.name("apiKey")
            // The present() wrapper unwraps the Optional before delegating to NullableStringAdapter.
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.apiKey)
        }
        if (value.preview is Optional.Present) {
            writer.name("preview")
            // The present() wrapper unwraps the Optional before delegating to NullableBooleanAdapter.
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.preview)
        }
    }
}
