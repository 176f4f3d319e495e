package com.raltalor.purple.android.catalog.type

sealed class AssignmentMode(val rawValue: String) {
    object ASSIGN : AssignmentMode("ASSIGN")
    object REASSIGN : AssignmentMode("REASSIGN")
    object UNASSIGNED : AssignmentMode("UNASSIGNED")

    /** A value this app doesn't know; it keeps the raw value the server sent. */
    class UNKNOWN__(rawValue: String) : AssignmentMode(rawValue)

    companion object {
        /**
         * Case-sensitive. An unmatched value comes back as UNKNOWN__, which callers must handle
         * besides the three modes.
         */
        fun fromRawValue(rawValue: String): AssignmentMode = listOf(ASSIGN, REASSIGN, UNASSIGNED).find { it.rawValue == rawValue } ?: UNKNOWN__(rawValue)
    }
}
