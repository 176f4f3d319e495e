/*
 * Lets callers reach the MainActivityViewModel without knowing who holds it.
 */
package com.raltalor.purple.android

interface MainViewModelProvider {
    fun getMainViewModel(): MainActivityViewModel
}
