/*
 * Three error causes for assigning local purchases; their declaration order fixes their ordinals.
 */
package com.raltalor.purple.android.account

enum class AssignLocalPurchasesErrorCause {
    INVALID_ACCOUNT_TOKEN,
    UNSUPPORTED_ACCOUNT_TOKEN,
    UNKNOWN
}
