/*
 * Writes a DeviceInfoInput's five required string fields, then the optional smallestScreenWidthDp,
 * as name/value pairs inside an object the caller has already opened. Reading is refused. Only the
 * last field can ever be missing from the output.
 */
package app.catalog.adapters

import app.catalog.input.DeviceInfoInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeviceInfoInputAdapter : Adapter<DeviceInfoInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeviceInfoInput {
        // Parsing is unsupported because this type only flows outward in requests.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeviceInfoInput,
    ) {
        // These five keys are written unconditionally and in this fixed order. StringAdapter takes
        // non-null Strings, so there is no Optional check for them.
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, value.platform)
        writer.name("deviceModel")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceModel)
        writer.name("deviceOs")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceOs)
        // Absent skips the key, Present(null) writes null, and Present(360) writes
        // "smallestScreenWidthDp": 360.
        if (value.smallestScreenWidthDp !is Optional.Present) {
            // do nothing
        } else {
            writer.name("smallestScreenWidthDp")
            NullableIntAdapter
                .present()
                .toJson(writer, customScalarAdapters, value.smallestScreenWidthDp as Optional.Present)
        }
    }
}
