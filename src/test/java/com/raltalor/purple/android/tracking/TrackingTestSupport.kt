/*
 * Builds the tracking service context and the TrackingManager the way the DI graph does, over the
 * Robolectric application, and reads log messages back by tag. The context gets a push manager
 * that ignores listeners and a device id manager that always reports "user-1".
 * createTrackingManager passes the context's fields positionally into TrackingManager's
 * constructor, so a change to either parameter list has to be mirrored there.
 */
package com.raltalor.purple.android.tracking

import com.raltalor.purple.android.AppModule
import com.raltalor.purple.android.actionurls.createActionUrlManager
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.consent.ConsentManagementPlatform
import com.raltalor.purple.android.push.PushManager
import deviceid.DeviceIdManager
import dispatchers.DefaultDispatcherProvider
import environment.EnvironmentInfoImpl
import identity.AppIdentity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import preferences.PreferencesStore
import resources.AppResourcesManager

/** What the DI graph hands the tracking manager, as the manager hands it to its services. */
fun createTrackingServiceContext(
    pushManager: PushManager = object : PushManager { override fun registerPushListener(listener: PushManager.PushListener) {} },
    deviceIdManager: DeviceIdManager = object : DeviceIdManager { override val userId = "user-1" },
): TrackingServiceContext {
    val application = RuntimeEnvironment.getApplication()
    // AppConfig reads through a PreferencesStore over the same application, so the tracking
    // services see the app's own configuration rather than a hand-made one.
    val appConfig = AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl())
    // Callers replace pushManager or deviceIdManager through the default arguments; every other
    // dependency is built fresh on each call.
    return TrackingServiceContext(
        application, object : AppResourcesManager {}, appConfig, createActionUrlManager(), deviceIdManager,
        pushManager, AppIdentity(appConfig), object : ConsentManagementPlatform {}, DefaultDispatcherProvider(),
        AppModule().createCoroutineScope()
    )
}

/** The tracking manager as the DI graph builds it, with the app's tracking configuration. */
fun createTrackingManager(context: TrackingServiceContext = createTrackingServiceContext()) = with(context) {
    // Inside with(context) each bare name is a context field, passed in the constructor's order.
    TrackingManager(
        application, appResourcesManager, appConfig, actionUrlManager, userIdProvider, pushManager, appIdentity,
        consentManagementPlatform, dispatchers, coroutineScope
    )
}

/**
 * Keeps only each entry's message text, in logging order; a tag with no entries yields an empty
 * list.
 */
fun logsOf(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }
