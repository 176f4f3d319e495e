package com.raltalor.purple.android.ui.web

/**
 * How a screen is shown: embedded in the app's navigation, or modal with the app menu locked.
 */
enum class DisplayMode { EMBEDDED, MODAL }
