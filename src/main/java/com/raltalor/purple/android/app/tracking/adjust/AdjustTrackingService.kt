package com.raltalor.purple.android.app.tracking.adjust

import actiontracking.ActionTrackingEvent
import adjusttracking.AdjustLifecycleCallbacks
import com.raltalor.purple.android.R
import android.net.Uri
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnDeeplinkResponseListener
import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.config.ReleaseMode
import com.raltalor.purple.android.tracking.AttributeConfig
import com.raltalor.purple.android.tracking.BaseTrackingService
import com.raltalor.purple.android.tracking.TrackingConfig
import com.raltalor.purple.android.tracking.TrackingEvent
import com.raltalor.purple.android.tracking.TrackingServiceContext
import de.psdev.licensesdialog.model.Notice
import purchasetracking.PurchaseTrackingEvent
import logging.LoggerBase
import viewtracking.ViewTrackingEvent

/**
 * Connects the app's tracking layer to the Adjust SDK. Action and purchase events become Adjust
 * events whose token comes from the config's token_android template; views and attributes are
 * ignored. enable() configures Adjust once, choosing production or sandbox from the release mode,
 * registering lifecycle callbacks and this object as the deep-link listener, and then switches
 * tracking on. disable() only switches it off after that first enable(). Opened deep links go to
 * Adjust, and deep links that Adjust delivers back are routed to the action URL manager.
 */
open class AdjustTrackingService(
    trackingServiceContext: TrackingServiceContext
) : BaseTrackingService(trackingServiceContext), OnDeeplinkResponseListener {

    override val configKey: String = "adjust"
    override val name: String = "Tracking (Adjust)"

    override val openSourceNotices: Collection<Notice>
        get() = cachedNotices
    /**
     * Read from the raw notices resource on first access and reused afterwards.
     */
    private val cachedNotices by lazy { loadNoticesFromResource(trackingServiceContext.application.resources, R.raw.notices) }
    override val vendorId: String by lazy { trackingServiceContext.application.getString(R.string.cmp_vendor_id_adjust) }
    /**
     * Set on the first enable() even when the app token is empty, so the warning is logged once
     * and Adjust is never set up later.
     */
    private var initialized = false
    override val versionInfo: String by lazy {
        val version = application.getString(R.string.tracking_adjust_version)
        val scmVersion = application.getString(R.string.tracking_adjust_scm_version)
        "$version ($scmVersion)"
    }
    private val lifecycleCallbacks = AdjustLifecycleCallbacks()

    override fun enable() {
        if (!initialized) {
            val appToken = application.getString(R.string.tracking_adjust_app_token)
            if (!TextUtils.isEmpty(appToken)) {
                // Only ReleaseMode.RELEASE uses the production environment with WARN logging;
                // every other mode uses the sandbox with DEBUG logging.
                val isReleaseMode = trackingServiceContext.appConfig.releaseMode == ReleaseMode.RELEASE
                val environment =
                    if (isReleaseMode) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX
                val adjustConfig = AdjustConfig(application, appToken, environment)
                adjustConfig.setLogLevel(if (isReleaseMode) LogLevel.WARN else LogLevel.DEBUG)
                adjustConfig.setOnDeeplinkResponseListener(this)
                initialize(adjustConfig)
            } else {
                TAG.warn { "Invalid app token for Adjust" }
            }
            initialized = true
        }
        // Runs on every enable(), so enabling again after disable() resumes tracking.
        Adjust.setEnabled(true)
    }

    fun initialize(config: AdjustConfig) {
        Adjust.onCreate(config)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun disable() {
        if (initialized) {
            Adjust.setEnabled(false)
        }
    }

    override fun trackAction(trackingEvent: ActionTrackingEvent, trackingConfig: TrackingConfig) {
        // A null or empty token means the action has no Adjust mapping, and nothing is sent.
        val trackingToken = trackingConfig.buildTrackingToken(trackingEvent)
        if (!TextUtils.isEmpty(trackingToken)) {
            trackAdjustEvent(AdjustEvent(trackingToken))
        }
    }

    override fun trackView(viewEvent: ViewTrackingEvent, viewConfig: TrackingConfig) {
    }

    override fun trackPurchase(purchaseEvent: PurchaseTrackingEvent, purchaseConfig: TrackingConfig) {
        val trackingToken = purchaseConfig.buildTrackingToken(purchaseEvent)
        // Needs both a non-blank token and a non-blank currency, or the purchase is dropped
        // without a log. For example, amount 4.99 with currency EUR sends one event carrying that
        // revenue.
        if (trackingToken != null && !trackingToken.isBlank()) {
            val revenue = purchaseEvent.amount
            val currency = purchaseEvent.currencyCode
            if (currency.isNotBlank()) {
                val adjustEvent = AdjustEvent(trackingToken)
                adjustEvent.setRevenue(revenue, currency)
                trackAdjustEvent(adjustEvent)
            }
        }
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: String) {
        // not supported
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Float) {
        // not supported
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Int) {
        // not supported
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Long) {
        // not supported
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Boolean) {
        // not supported
    }

    override fun removeAttribute(key: String, attributeConfig: AttributeConfig) {
        // not supported
    }

    fun trackAdjustEvent(adjustEvent: AdjustEvent) {
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Looks up token_android in the config properties and fills it with the event parameters;
     * callers treat a null or empty result as no token.
     */
    private fun TrackingConfig.buildTrackingToken(trackingEvent: TrackingEvent): String? =
        applyTemplate(properties["token_android"], trackingEvent.parameters)

    override fun handleDeepLink(deepLink: Uri?) {
        Adjust.appWillOpenUrl(deepLink, application)
    }

    /**
     * Tells Adjust to open the deep link itself only when the action URL manager did not handle
     * it.
     */
    override fun launchReceivedDeeplink(deeplink: Uri) = !trackingServiceContext.actionUrlManager
        .handleActionUrlBlocking(ActionUrl(deeplink, emptyMap()))

    companion object : LoggerBase()

}
