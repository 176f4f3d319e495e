/*
 * Exposes the application-wide AppComponent to whoever holds this provider.
 */
package com.raltalor.purple.android

interface AppComponentProvider {
    val appComponent: AppComponent
}
