package com.raltalor.purple.android.catalog.type

sealed class AssignLocalPurchasesError(val rawValue: String) {
    object INVALID_ACCOUNT_TOKEN : AssignLocalPurchasesError("INVALID_ACCOUNT_TOKEN")
    object UNSUPPORTED_ACCOUNT_TOKEN : AssignLocalPurchasesError("UNSUPPORTED_ACCOUNT_TOKEN")

    /** A value this app doesn't know; it keeps the raw value the server sent. */
    class UNKNOWN__(rawValue: String) : AssignLocalPurchasesError(rawValue)

    companion object {
        /**
         * Exact, case-sensitive match against the two known values. Anything else becomes an
         * UNKNOWN__ that keeps the raw string.
         */
        fun fromRawValue(rawValue: String): AssignLocalPurchasesError = listOf(INVALID_ACCOUNT_TOKEN, UNSUPPORTED_ACCOUNT_TOKEN).find { it.rawValue == rawValue } ?: UNKNOWN__(rawValue)
    }
}
