package com.raltalor.purple.android.menu

/**
 * The app menu (the DI graph's AppMenuManager) as the screens see it.
 */
interface MenuManager
