package com.raltalor.purple.android.entitlement

/**
 * The user's entitlement, as the sign-in service tells it.
 */
interface EntitlementManager {

    /**
     * True when the app may only go on after the user has logged in.
     */
    fun isLoginRequired(): Boolean
}
