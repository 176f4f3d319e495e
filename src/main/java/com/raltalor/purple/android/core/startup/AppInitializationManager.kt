/*
 * A startup manager holding only a DispatcherProvider in a private property.
 */
package com.raltalor.purple.android.core.startup

import dispatchers.DispatcherProvider

class AppInitializationManager(
    private val dispatchers: DispatcherProvider
)
