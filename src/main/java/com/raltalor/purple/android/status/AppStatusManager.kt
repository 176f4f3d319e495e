/*
 * Holds the application, app config, connectivity monitor, app properties and status API passed to
 * it, and declares no members.
 */
package com.raltalor.purple.android.status

import android.app.Application
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor
import com.raltalor.purple.android.config.AppConfig
import properties.AppProperties
import status.AppStatusApi

class AppStatusManager(
    private val application: Application,
    private val appConfig: AppConfig,
    private val connectivityMonitor: ConnectivityMonitor,
    private val appProperties: AppProperties,
    private val appStatusApi: AppStatusApi
)
