package com.raltalor.purple.android.catalog.type

sealed class SearchResultSortCriteria(val rawValue: String) {
    /** A value this app doesn't know; it keeps the raw value the server sent. */
    class UNKNOWN__(rawValue: String) : SearchResultSortCriteria(rawValue)

    companion object {
        /**
         * Every raw value, valid or not, becomes a new UNKNOWN__; compare rawValue, never
         * instances.
         */
        fun fromRawValue(rawValue: String): SearchResultSortCriteria = UNKNOWN__(rawValue)
    }
}
