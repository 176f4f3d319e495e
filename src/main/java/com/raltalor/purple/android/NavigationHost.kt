/*
 * Callbacks a hosting activity offers its screens: toolbar visibility and collapse, loading
 * indicator, settings, content refresh, title and back button.
 */
package com.raltalor.purple.android

import androidx.appcompat.widget.Toolbar
import host.HostCallbacks

interface NavigationHost : HostCallbacks {

    val toolbar: Toolbar

    fun setToolbarState(hidden: Boolean, collapsed: Boolean)

    fun hideLoading()

    fun showLoading()

    fun showSettings()

    fun refreshContent()

    fun setTitle(title: String?)

    fun setBackButtonVisible(visible: Boolean)
}
