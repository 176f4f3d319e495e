/*
 * Translates SearchResultSortCriteria enum values to and from their raw string in GraphQL JSON,
 * one token per value.
 */
package app.catalog.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.raltalor.purple.android.catalog.type.SearchResultSortCriteria
import com.apollographql.apollo3.api.json.JsonWriter

object SearchResultSortCriteriaAdapter : Adapter<SearchResultSortCriteria> {
    /**
     * Expects a string token; if nextString returns null, the !! throws instead of returning a
     * criteria value.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = SearchResultSortCriteria.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchResultSortCriteria,
    ) {
        // Writes the raw value as a bare JSON string, not as an object.
        writer.value(value.rawValue)
    }
}
