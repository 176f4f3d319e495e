/*
 * Connects the app's tracking framework to the Airship SDK, together with Firebase Cloud
 * Messaging. The first enable() starts Firebase if needed and takes off Airship once. After that,
 * enable() and disable() switch Airship privacy features on and off, and add or remove this object
 * as an action URL handler. Push messages and tokens from PushManager are passed to Airship's
 * Firebase integration. Action URLs and badge counts drive the Message Center, while attribute and
 * tracking calls become contact attributes, tag group edits, custom events and screen views. The
 * only state shared between calls is the init flags and lastViewName, which trackView writes and
 * trackAction reads.
 */
package com.raltalor.purple.android.app.tracking.airship

import android.app.NotificationManager
import android.net.Uri
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.actionurls.ActionUrlHandler
import com.raltalor.purple.android.config.ReleaseMode
import com.raltalor.purple.android.push.PushManager
import com.raltalor.purple.android.tracking.AttributeConfig
import com.raltalor.purple.android.tracking.BaseTrackingService
import com.raltalor.purple.android.tracking.TrackingConfig
import com.raltalor.purple.android.tracking.TrackingServiceContext
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.PrivacyManager
import com.urbanairship.push.notifications.NotificationChannelCompat
import de.psdev.licensesdialog.model.Notice
import com.raltalor.purple.android.R
import actiontracking.ActionTrackingEvent
import purchasetracking.PurchaseTrackingEvent
import viewtracking.ViewTrackingEvent
import messaging.PushMessage
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.MessageCenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.runBlocking
import java.util.regex.Pattern
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import logging.LoggerBase
import androidx.core.content.res.ResourcesCompat

class AirshipTrackingService(
    trackingServiceContext: TrackingServiceContext
) : BaseTrackingService(trackingServiceContext), PushManager.PushListener, ActionUrlHandler {

    /**
     * Bridges Airship's ready callback into a coroutine by resuming the suspended takeOff call
     * with the ready UAirship instance.
     */
    private class AirshipReadyCallback(
        private val continuation: Continuation<UAirship>
    ) : UAirship.OnReadyCallback {

        override fun onAirshipReady(airship: UAirship) {
            // A continuation from suspendCoroutine can be resumed only once, so a second ready
            // callback would throw IllegalStateException.
            continuation.resume(airship)
        }
    }

    companion object : LoggerBase() {

        private val messageUrlPattern: Pattern = Pattern.compile("purple://app/airship/messages/(.*)")
    }

    /**
     * Read from resources on first access, not at construction.
     */
    override val vendorId by lazy {
        application.getString(R.string.cmp_vendor_id_airship)
    }

    override val configKey = "airship"

    override val name = "Tracking (Airship)"

    /**
     * Joins two string resources as "version (scmVersion)", computed once on first read.
     */
    override val versionInfo by lazy {
        val version = application.getString(R.string.tracking_airship_version)
        val scmVersion = application.getString(R.string.tracking_airship_scm_version)
        "$version ($scmVersion)"
    }

    /**
     * Holds both URL patterns in a state flow. The first pattern has no regex metacharacters, so
     * it matches only the literal all-messages URL.
     */
    override val supportedActionUrls = "purple://app/airship/messages/all".toPattern()
        .let { allMessages ->
            MutableStateFlow(listOf(allMessages, messageUrlPattern))
        }

    /**
     * Set only after initialize() has finished, inside the lock in initializeOnce; disable()
     * checks it to skip work before any takeOff.
     */
    private var initialized: Boolean = false

    /**
     * Caches UAirship.shared() on first use, which in enable() happens after initializeOnce().
     */
    private val airship by lazy { UAirship.shared() }

    /**
     * Null until trackView resolves a non-blank name; after that it always holds the most recent
     * one.
     */
    private var lastViewName: String? = null

    /**
     * Guarded by the same double-checked lock on this as initialized.
     */
    private var firebaseInitialized = false

    /**
     * Registering at construction means onPushMessage and onPushToken can be called before
     * enable() has ever run.
     */
    init {
        trackingServiceContext
            .pushManager
            .registerPushListener(this)
    }

    /**
     * Uses one key and secret for both development and production, and picks production mode only
     * for the RELEASE mode. Every privacy feature starts off (FEATURE_NONE), so Airship collects
     * nothing until enable() turns features on one by one.
     */
    private suspend fun initialize() {
        val appKey = application.getString(R.string.tracking_airship_app_key)
        val appSecret = application.getString(R.string.tracking_airship_app_secret)
        val airshipConfigOptions = AirshipConfigOptions.Builder()
            .setDevelopmentAppKey(appKey)
            .setDevelopmentAppSecret(appSecret)
            .setProductionAppKey(appKey)
            .setProductionAppSecret(appSecret)
            .setInProduction(
                trackingServiceContext
                    .appConfig
                    .releaseMode == ReleaseMode.RELEASE
            )
            .setUrlAllowList(arrayOf("*"))
            .setFcmFirebaseAppName(
                application.getString(R.string.airship_app_name)
            )
            .setNotificationChannel("notifications_airship")
            .setNotificationIcon(R.drawable.airship_small_icon)
            .setNotificationAccentColor(
                ResourcesCompat.getColor(
                    application.resources,
                    R.color.airship_accent_color,
                    application.theme,
                )
            )
            .setEnabledFeatures(PrivacyManager.FEATURE_NONE)
            .setChannelCreationDelayEnabled(true)
            .setDevelopmentLogLevel(Log.VERBOSE)
            .setProductionLogLevel(Log.WARN)
            .build()
        // Suspends until Airship calls the ready callback. initializeOnce runs this inside
        // runBlocking, so the calling thread blocks until takeOff completes.
        val airShip = suspendCoroutine<UAirship> { continuation ->
            UAirship.takeOff(application, airshipConfigOptions, AirshipReadyCallback(continuation))
        }
        // Airship deep links are forwarded to the app's action URL manager as ActionUrl values
        // with no extras. The blocking handler call keeps the listener synchronous.
        airShip
            .setDeepLinkListener { deepLink ->
                trackingServiceContext.actionUrlManager
                    .handleActionUrlBlocking(ActionUrl(Uri.parse(deepLink), emptyMap()))
            }
    }

    /**
     * Creates the default FirebaseApp only when no Firebase app exists yet, so an app set up
     * elsewhere is reused rather than created twice.
     */
    private fun initializeFirebase() {
        if (!firebaseInitialized) {
            synchronized(this) {
                if (!firebaseInitialized) {
                    if (FirebaseApp.getApps(application).isEmpty()) {
                        FirebaseApp.initializeApp(application)
                    }
                    firebaseInitialized = true
                }
            }
        }
    }

    /**
     * Firebase is ensured before takeOff, whose config names the Firebase app used for FCM. The
     * lock on this is held for the whole blocking takeOff, so concurrent callers wait and then see
     * initialized as true.
     */
    private fun initializeOnce() {
        initializeFirebase()
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    runBlocking {
                        initialize()
                    }
                    initialized = true
                }
            }
        }
    }

    /**
     * A disable() before the first enable() returns at once and touches no SDK state.
     */
    override fun disable() {
        if (!initialized) return
        // Clears the analytics, tags and attributes, and contacts features that enable sets,
        // leaving in-app automation, message center and push in place, and then stops handling
        // action URLs.
        UAirship.shared().privacyManager.disable(PrivacyManager.FEATURE_ANALYTICS)
        UAirship.shared().privacyManager.disable(PrivacyManager.FEATURE_TAGS_AND_ATTRIBUTES)
        UAirship.shared().privacyManager.disable(PrivacyManager.FEATURE_CONTACTS)
        trackingServiceContext.actionUrlManager
            .removeActionUrlHandler(this)
    }

    /**
     * Only the takeOff is done once. Every call repeats the feature enables, channel creation,
     * contact identify and handler registration.
     */
    override fun enable() {
        initializeOnce()
        val context = trackingServiceContext.application
        // The channel id must equal the one given to setNotificationChannel in initialize(), or
        // Airship notifications would target a channel that was never created.
        val notificationChannel = NotificationChannelCompat(
            "notifications_airship",
            context.getString(R.string.airship_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Each feature is enabled with a separate call; enable sets all six, a superset of those
        // disable clears.
        UAirship.shared().privacyManager.enable(PrivacyManager.FEATURE_IN_APP_AUTOMATION)
        UAirship.shared().privacyManager.enable(PrivacyManager.FEATURE_MESSAGE_CENTER)
        UAirship.shared().privacyManager.enable(PrivacyManager.FEATURE_PUSH)
        UAirship.shared().privacyManager.enable(PrivacyManager.FEATURE_ANALYTICS)
        UAirship.shared().privacyManager.enable(PrivacyManager.FEATURE_TAGS_AND_ATTRIBUTES)
        UAirship.shared().privacyManager.enable(PrivacyManager.FEATURE_CONTACTS)
        // Turns on user-visible notifications, which the PUSH feature alone does not do.
        airship.pushManager.setUserNotificationsEnabled(true)
        airship.pushManager.notificationChannelRegistry.createNotificationChannel(notificationChannel)
        // Ties the Airship contact to the app's user id, so the attribute and tag edits below
        // apply to that user.
        airship.contact.identify(
            trackingServiceContext.userIdProvider.userId
        )
        // Adds this object to the action URL manager on every enable() call; only the manager
        // shows how repeated adds are handled.
        trackingServiceContext.actionUrlManager
            .addActionUrlHandler(this)
    }

    /**
     * Returns a count flow only for the all-messages URL and null for any other target. The flow
     * emits the current unread count at once, then again on each inbox change. fetchMessages()
     * asks Airship to refresh the inbox, and the listener is removed when the collector cancels.
     */
    override fun getBadgeCountForTargetUrl(targetUrl: String): Flow<Int>? {
        return when (targetUrl) {
            "purple://app/airship/messages/all" ->
                callbackFlow {
                    val inbox = MessageCenter.shared().inbox
                    trySend(inbox.unreadCount)
                    val listener = InboxListener {
                        trySendBlocking(inbox.unreadCount)
                    }
                    inbox.addListener(listener)
                    inbox.fetchMessages()
                    awaitClose {
                        inbox.removeListener(listener)
                    }
                }
            else -> null
        }
    }

    override val openSourceNotices: Collection<Notice>
        get() = emptyList()

    override suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean {
        val value = actionUrl.uri.toString()
        return if (value == "purple://app/airship/messages/all") {
            MessageCenter.shared().showMessageCenter()
            true
        } else {
            val matcher = messageUrlPattern.matcher(value)
            if (matcher.matches()) {
                val messageId = matcher.group(1)
                MessageCenter.shared().showMessageCenter(messageId)
                true
            } else {
                false
            }
        }
    }

    /**
     * Only Firebase RemoteMessage instances are handed to Airship; pushes of any other type are
     * ignored here.
     */
    override fun onPushMessage(pushMessage: PushMessage) {
        val originalMessage = pushMessage.originalMessage
        if (originalMessage is RemoteMessage) {
            AirshipFirebaseIntegration.processMessageSync(
                trackingServiceContext.application,
                originalMessage,
            )
        }
    }

    /**
     * Passes each new FCM token to Airship so it can register the device for push.
     */
    override fun onPushToken(token: String) {
        AirshipFirebaseIntegration.processNewToken(
            trackingServiceContext.application,
            token
        )
    }

    /**
     * The key is only logged; the Airship attribute name comes from settings["name"]. A missing or
     * blank name skips the edit, and a non-String value makes the cast throw ClassCastException.
     */
    override fun removeAttribute(key: String, attributeConfig: AttributeConfig) {
        TAG.debug {
            "removeAttribute[key=$key, attributeConfig=$attributeConfig"
        }
        val value: String = attributeConfig.settings["name"] as String? ?: ""
        if (value.isNotBlank()) {
            airship.contact
                .editAttributes()
                .removeAttribute(value)
                .apply()
        }
    }

    /**
     * Booleans become tags, not attributes: options["tag_group"] is the group and settings["name"]
     * is the tag. For example, name "vip" with group "segments" and value true adds tag "vip" to
     * group "segments", and false removes it. Both strings must be non-blank.
     */
    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Boolean) {
        TAG.debug {
            "setAttribute[key=$key, attributeConfig=$attributeConfig, value=$value]"
        }
        val attributeName: String = attributeConfig.settings["name"] as String? ?: ""
        val tagName: String = attributeConfig.options["tag_group"] as String? ?: ""
        if (attributeName.isNotBlank() && tagName.isNotBlank()) {
            val attributeEditor = airship.contact
                .editTagGroups()
            if (value) {
                attributeEditor.addTag(tagName, attributeName)
            } else {
                attributeEditor.removeTag(tagName, attributeName)
            }
            attributeEditor.apply()
        }
    }

    /**
     * Sets a numeric contact attribute named by settings["name"]; a blank or missing name skips
     * the call.
     */
    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Int) {
        TAG.debug {
            "setAttribute[key=$key, attributeConfig=$attributeConfig, value=$value]"
        }
        val attributeName: String = attributeConfig.settings["name"] as String? ?: ""
        if (attributeName.isNotBlank()) {
            airship.contact
                .editAttributes()
                .setAttribute(attributeName, value)
                .apply()
        }
    }

    /**
     * Same path as the Int overload, using Airship's long attribute setter.
     */
    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Long) {
        TAG.debug {
            "setAttribute[key=$key, attributeConfig=$attributeConfig, value=$value]"
        }
        val attributeName: String = attributeConfig.settings["name"] as String? ?: ""
        if (attributeName.isNotBlank()) {
            airship.contact
                .editAttributes()
                .setAttribute(attributeName, value)
                .apply()
        }
    }

    /**
     * Same path as the Int overload, with a float value.
     */
    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Float) {
        TAG.debug {
            "setAttribute[key=$key, attributeConfig=$attributeConfig, value=$value]"
        }
        val attributeName: String = attributeConfig.settings["name"] as String? ?: ""
        if (attributeName.isNotBlank()) {
            airship.contact
                .editAttributes()
                .setAttribute(attributeName, value)
                .apply()
        }
    }

    /**
     * Stores the string as given, with no template applied, under settings["name"].
     */
    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: String) {
        TAG.debug {
            "setAttribute[key=$key, attributeConfig=$attributeConfig, value=$value]"
        }
        val attributeName: String = attributeConfig.settings["name"] as String? ?: ""
        if (attributeName.isNotBlank()) {
            airship.contact
                .editAttributes()
                .setAttribute(attributeName, value)
                .apply()
        }
    }

    /**
     * The event name comes from applying settings["action"] as a template to the event parameters.
     * A blank or null result sends nothing. Each property template is resolved the same way, and
     * blank values are dropped. If trackView last resolved "Home", the event also gets view=Home.
     */
    override fun trackAction(trackingEvent: ActionTrackingEvent, trackingConfig: TrackingConfig) {
        TAG.debug { "trackAction[trackingEvent=$trackingEvent, trackingConfig=$trackingConfig]" }
        val action: String = applyTemplate(
            template = trackingConfig.settings["action"] as String?,
            event = trackingEvent.parameters
        ) ?: ""
        if (action.isNotBlank()) {
            TAG.debug {
                "trackAction[trackingEvent=$trackingEvent, trackingConfig=$trackingConfig] -> tracking as '$action'"
            }
            val eventBuilder = CustomEvent.newBuilder(action)
            trackingConfig.properties.forEach { (key, value) ->
                val eventValue = applyTemplate(
                    template = value,
                    event = trackingEvent.parameters
                ) ?: ""
                if (eventValue.isNotBlank()) {
                    eventBuilder.addProperty(key, eventValue)
                }
            }
            lastViewName?.let { viewName ->
                eventBuilder.addProperty("view", viewName)
            }
            val customEvent = eventBuilder.build()
            airship.analytics
                .addEvent(customEvent)
        }
    }

    /**
     * Follows trackAction's template and property rules, but adds no view property.
     */
    override fun trackPurchase(purchaseEvent: PurchaseTrackingEvent, purchaseConfig: TrackingConfig) {
        TAG.debug { "trackPurchase[purchaseEvent=$purchaseEvent, purchaseConfig=$purchaseConfig]" }
        val purchase: String = applyTemplate(
            template = purchaseConfig.settings["action"] as String?,
            event = purchaseEvent.parameters
        ) ?: ""
        if (purchase.isNotBlank()) {
            TAG.debug {
                "trackPurchase[purchaseEvent=$purchaseEvent, purchaseConfig=$purchaseConfig] -> tracking as '$purchase'"
            }
            val eventBuilder = CustomEvent.newBuilder(purchase)
            purchaseConfig.properties.forEach { (key, value) ->
                val eventValue = applyTemplate(
                    template = value,
                    event = purchaseEvent.parameters
                ) ?: ""
                if (eventValue.isNotBlank()) {
                    eventBuilder.addProperty(key, eventValue)
                }
            }
            // Airship stores the purchase amount as the event's numeric value rather than as a
            // property.
            eventBuilder.setEventValue(purchaseEvent.amount)
            val customEvent = eventBuilder.build()
            airship.analytics
                .addEvent(customEvent)
        }
    }

    /**
     * Needs a non-blank settings["name"] template and a non-blank resolved name. It then records
     * an Airship screen view and a "View entered" custom event carrying the name as its view
     * property.
     */
    override fun trackView(viewEvent: ViewTrackingEvent, viewConfig: TrackingConfig) {
        TAG.debug { "trackView[viewEvent=$viewEvent, viewConfig=$viewConfig]" }
        val viewName = viewConfig.settings["name"] as String?
        if (!viewName.isNullOrBlank()) {
            val name = applyTemplate(
                template = viewName,
                event = viewEvent.parameters
            ) ?: ""
            if (name.isNotBlank()) {
                TAG.debug {
                    "trackView[viewEvent=$viewEvent, viewConfig=$viewConfig] -> tracking as '$name'"
                }
                airship.analytics
                    .trackScreen(name)
                val customEvent =
                    CustomEvent.Builder("View entered")
                        .addProperty("view", name)
                        .build()
                airship.analytics
                    .addEvent(customEvent)

                // keep last view name to add it as "view" property to action events
                lastViewName = name
            }
        }
    }
}
