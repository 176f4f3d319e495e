/*
 * This ViewModel keeps the menu manager passed to its constructor.
 */
package com.raltalor.purple.android.ui.menu

import androidx.lifecycle.ViewModel
import com.raltalor.purple.android.menu.MenuManager

class AppMenuFragmentViewModel(
    private val appMenuManager: MenuManager
) : ViewModel()
