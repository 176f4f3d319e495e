package com.raltalor.purple.android.catalog.type

sealed class ValueOperation(val rawValue: String) {
    /** A value this app doesn't know; it keeps the raw value the server sent. */
    class UNKNOWN__(rawValue: String) : ValueOperation(rawValue)

    companion object {
        /**
         * Every raw value becomes a new UNKNOWN__; compare rawValue, never instances.
         */
        fun fromRawValue(rawValue: String): ValueOperation = UNKNOWN__(rawValue)
    }
}
