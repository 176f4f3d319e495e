/*
 * Account errors; both subclasses pass no arguments, so their message and cause are null.
 */
package com.raltalor.purple.android.account

open class AccountException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)

class NotLoggedInException : AccountException()

class AlreadyLoggedInException : AccountException()
