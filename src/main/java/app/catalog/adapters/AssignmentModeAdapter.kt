/*
 * Reads and writes AssignmentMode as a single JSON string, using fromRawValue on input and
 * rawValue on output.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.AssignmentMode

object AssignmentModeAdapter : Adapter<AssignmentMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignmentMode {
        // The !! means a JSON null token ends in a NullPointerException instead of yielding a null
        // AssignmentMode.
        val readString = reader.nextString()!!
        return AssignmentMode.fromRawValue(readString)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssignmentMode,
    ) {
        writer.value(value.rawValue)
    }
}
