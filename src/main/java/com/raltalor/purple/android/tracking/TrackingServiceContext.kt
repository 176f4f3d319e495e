package com.raltalor.purple.android.tracking

import android.app.Application
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.consent.ConsentManagementPlatform
import com.raltalor.purple.android.push.PushManager
import deviceid.DeviceIdManager
import dispatchers.DispatcherProvider
import identity.AppIdentity
import kotlinx.coroutines.CoroutineScope
import resources.AppResourcesManager

/**
 * What the tracking services are given by the [TrackingManager].
 */
class TrackingServiceContext(
    val application: Application,
    val appResourcesManager: AppResourcesManager,
    val appConfig: AppConfig,
    val actionUrlManager: ActionUrlManager,
    val userIdProvider: DeviceIdManager,
    val pushManager: PushManager,
    val appIdentity: AppIdentity,
    val consentManagementPlatform: ConsentManagementPlatform,
    val dispatchers: DispatcherProvider,
    val coroutineScope: CoroutineScope
)
