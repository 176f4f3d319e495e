package com.raltalor.purple.android.entitlement

/**
 * The sign-in service's API, as the entitlement Retrofit builds it; the app makes no call to it.
 */
interface EntitlementApi
