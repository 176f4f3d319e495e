/*
 * Supplies the default dispatcher provider and an app-wide coroutine scope.
 */
package com.raltalor.purple.android

import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class AppModule {

    fun createDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings.
     */
    fun createCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())
}
