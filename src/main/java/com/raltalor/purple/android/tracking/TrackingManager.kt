/*
 * Builds the tracking services once, at construction, reads the tracking configuration JSON from a
 * raw resource, and enables only the services whose entry has enabled set to true. Every tracked
 * event then goes through track. track picks the purchases, views or actions group by the event's
 * type and looks up the event's name in each enabled service's group. It passes that entry's
 * settings and properties on as a TrackingConfig. All services share one TrackingServiceContext
 * built from the constructor arguments.
 */
package com.raltalor.purple.android.tracking

import actiontracking.ActionTrackingEvent
import android.app.Application
import com.raltalor.purple.android.R
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.app.tracking.adjust.AdjustTrackingService
import com.raltalor.purple.android.app.tracking.airship.AirshipTrackingService
import com.raltalor.purple.android.app.tracking.facebook.FacebookTrackingService
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.consent.ConsentManagementPlatform
import com.raltalor.purple.android.push.PushManager
import deviceid.DeviceIdManager
import dispatchers.DispatcherProvider
import identity.AppIdentity
import kotlinx.coroutines.CoroutineScope
import logging.LoggerBase
import org.json.JSONObject
import purchasetracking.PurchaseTrackingEvent
import resources.AppResourcesManager
import viewtracking.ViewTrackingEvent

/**
 * Creates the tracking services, enables those that the app's tracking configuration
 * (`res/raw/tracking_config.json`) enables, and hands each event to them with their configuration
 * for it: `{"<configKey>": {"enabled": true, "actions"|"views"|"purchases": {"<event name>":
 * {"settings": {...}, "properties": {...}}}}}`. A service gets only the events configured for it.
 */
class TrackingManager(
    application: Application,
    appResourcesManager: AppResourcesManager,
    appConfig: AppConfig,
    actionUrlManager: ActionUrlManager,
    deviceIdManager: DeviceIdManager,
    pushManager: PushManager,
    appIdentity: AppIdentity,
    consentManagementPlatform: ConsentManagementPlatform,
    dispatchers: DispatcherProvider,
    coroutineScope: CoroutineScope
) {

    private val trackingServiceContext = TrackingServiceContext(
        application, appResourcesManager, appConfig, actionUrlManager, deviceIdManager, pushManager,
        appIdentity, consentManagementPlatform, dispatchers, coroutineScope
    )

    /**
     * The file is read synchronously in the constructor. If the JSON is malformed, JSONObject
     * throws and construction fails.
     */
    private val configuration = application.resources.openRawResource(R.raw.tracking_config)
        .bufferedReader().use { JSONObject(it.readText()) }

    /**
     * A service is kept only when its configKey maps to an object whose enabled is true. A missing
     * key or object leaves the service out, and enable is called on each kept service.
     */
    private val enabledServices: List<BaseTrackingService> = listOf(
        AdjustTrackingService(trackingServiceContext),
        FacebookTrackingService(trackingServiceContext),
        AirshipTrackingService(trackingServiceContext),
    ).filter { configuration.optJSONObject(it.configKey)?.optBoolean("enabled") == true }
        .onEach {
            TAG.info { "Enabling ${it.name}" }
            it.enable()
        }

    fun trackEvent(event: TrackingEvent) = track(event)

    fun trackScreenView(view: ViewTrackingEvent) = track(view)

    private fun track(event: TrackingEvent) {
        // Purchase is tested before view, and any other event lands in actions.
        val group = when (event) {
            is PurchaseTrackingEvent -> "purchases"
            is ViewTrackingEvent -> "views"
            else -> "actions"
        }
        // A service with no entry for this event name in the group is skipped. For example, a view
        // event named home reaches only the services that configure views.home.
        enabledServices.forEach { service ->
            val config = configuration.optJSONObject(service.configKey)?.optJSONObject(group)
                ?.optJSONObject(event.name) ?: return@forEach
            val trackingConfig = TrackingConfig(config.toMap("settings"), config.toMap("properties"))
            // An event routed to actions that is not an ActionTrackingEvent matches no branch and
            // is dropped.
            when (event) {
                is PurchaseTrackingEvent -> service.trackPurchase(event, trackingConfig)
                is ViewTrackingEvent -> service.trackView(event, trackingConfig)
                is ActionTrackingEvent -> service.trackAction(event, trackingConfig)
            }
        }
    }

    /**
     * Turns a nested object into a string map. A missing key, or a key that does not hold an
     * object, yields an empty map.
     */
    private fun JSONObject.toMap(key: String): Map<String, String> =
        optJSONObject(key)?.let { values -> values.keys().asSequence().associateWith { values.getString(it) } }
            ?: emptyMap()

    companion object : LoggerBase()
}
