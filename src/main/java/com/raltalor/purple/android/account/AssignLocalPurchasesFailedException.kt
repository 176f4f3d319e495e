/*
 * Carries the mapped error cause and result message of a failed purchase assignment.
 */
package com.raltalor.purple.android.account

class AssignLocalPurchasesFailedException(
    val errorCode: AssignLocalPurchasesErrorCause,
    message: String?,
    cause: Throwable? = null
): AccountException(
    message = message,
    cause = cause
)
