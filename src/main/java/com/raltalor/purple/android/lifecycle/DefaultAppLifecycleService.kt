/*
 * Implements AppLifecycleService with the Application and tracking manager, both held as private
 * read-only properties.
 */
package com.raltalor.purple.android.lifecycle

import android.app.Application
import com.raltalor.purple.android.tracking.TrackingManager
import lifecycle.AppLifecycleService

class DefaultAppLifecycleService(
    private val application: Application,
    private val trackingManager: TrackingManager
) : AppLifecycleService
