package com.raltalor.purple.android.ui

/**
 * How the activity shows its action bar and status bar while a screen is shown.
 */
data class ActionBarConfig(
    val isShowActionBar: Boolean = true,
    val showActionBarLogo: Boolean = false,
    val centeredActionBarLogo: Boolean = false,
    val title: String? = null,
    val overlayActionBar: Boolean = false,
    val isLockAppMenu: Boolean = false,
    val showStatusBar: Boolean = true,
    val isAlwaysHideInLandscape: Boolean = false,
    val isAutoHide: Boolean = false,
    val isShowActionBarInPortrait: Boolean = true,
    val isShowActionBarInLandscape: Boolean = true
)
