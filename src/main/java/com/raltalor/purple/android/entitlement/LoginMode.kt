package com.raltalor.purple.android.entitlement

/**
 * Why the login screen is shown.
 */
enum class LoginMode {
    /**
     * The single value, so every login screen is shown in this mode.
     */
    APP_START_LOGIN
}
