/*
 * An account-side assignment mode, a type separate from the catalog AssignmentMode that the
 * mutation sends.
 */
package com.raltalor.purple.android.account

enum class AssignmentMode {
    ASSIGN,
    REASSIGN,
    UNASSIGNED
}
