/*
 * The class keeps the Application, AppLifecycleService and DispatcherProvider passed to its
 * constructor as private read-only properties.
 */
package com.raltalor.purple.android.ui

import android.app.Application
import dispatchers.DispatcherProvider
import lifecycle.AppLifecycleService

class WebViewLifecycleManager(
    private val application: Application,
    private val appLifecycleService: AppLifecycleService,
    private val dispatchers: DispatcherProvider
)
