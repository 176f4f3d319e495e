/*
 * Holds the Application, consent management platform, device id manager, configuration values,
 * lifecycle service, dispatchers and a coroutine scope as private read-only properties; it
 * implements no interface and declares no members.
 */
package com.raltalor.purple.android.plugin

import android.app.Application
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.consent.ConsentManagementPlatform
import deviceid.DeviceIdManager
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import lifecycle.AppLifecycleService

class PluginManager(
    private val application: Application,
    private val consentManagementPlatform: ConsentManagementPlatform,
    private val deviceIdManager: DeviceIdManager,
    private val configValues: ConfigurationManager,
    private val appLifecycleService: AppLifecycleService,
    private val dispatchers: DispatcherProvider,
    private val coroutineScope: CoroutineScope
)
