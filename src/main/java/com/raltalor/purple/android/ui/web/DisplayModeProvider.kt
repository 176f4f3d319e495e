/*
 * Something that reports its current DisplayMode, embedded or modal, on each call.
 */
package com.raltalor.purple.android.ui.web

interface DisplayModeProvider {

    fun getDisplayMode(): DisplayMode
}
