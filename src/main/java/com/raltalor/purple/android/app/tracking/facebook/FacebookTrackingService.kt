/*
 * Forwards the app's tracking events to the Facebook SDK. Enable and disable switch advertiser ID
 * collection and automatic event logging, and the first enable also turns on SDK auto-init,
 * optional debug logging and a one-time fetch of a deferred app link, which is handed to the
 * action URL manager. Action and purchase events become SDK log calls whose names and string
 * parameters are built from config templates and cut to length by buildParameters and truncate.
 * Views and attributes are ignored, and open source notices are read from a raw resource once and
 * cached.
 */
package com.raltalor.purple.android.app.tracking.facebook

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import actiontracking.ActionTrackingEvent
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import com.raltalor.purple.android.actionurls.ActionUrl
import com.raltalor.purple.android.tracking.AttributeConfig
import com.raltalor.purple.android.tracking.BaseTrackingService
import com.raltalor.purple.android.tracking.TrackingConfig
import com.raltalor.purple.android.tracking.TrackingEvent
import com.raltalor.purple.android.tracking.TrackingServiceContext
import de.psdev.licensesdialog.model.Notice
import de.psdev.licensesdialog.LicenseResolver
import purchasetracking.PurchaseTrackingEvent
import com.raltalor.purple.android.R
import java.math.BigDecimal
import java.util.Currency
import java.util.regex.Pattern
import logging.LoggerBase
import viewtracking.ViewTrackingEvent

/**
 * Implementation of [BaseTrackingService] using the Facebook SDK.
 */
class FacebookTrackingService(trackingServiceContext: TrackingServiceContext) : BaseTrackingService(trackingServiceContext) {

    /**
     * Created on first use, so no SDK logger exists until an action or purchase is tracked.
     */
    private val eventLogger by lazy {
        AppEventsLogger.newLogger(application)
    }

    /**
     * Guards the one-time setup in enable. It is only ever set to true, so disable followed by
     * enable skips that setup.
     */
    private var initialized = false

    override val configKey = "facebook"

    override val name = "Tracking (Facebook)"

    /**
     * Parsed on the first read of openSourceNotices and reused for every later read.
     */
    private val cachedNotices by lazy {
        loadNoticesFromResource(application.resources, R.raw.facebook_notices)
    }

    override val vendorId by lazy {
        application.getString(R.string.cmp_vendor_id_facebook)
    }

    override val versionInfo by lazy {
        "${application.getString(R.string.tracking_facebook_version)} (${application.getString(R.string.tracking_facebook_scm_version)})"
    }

    /**
     * Only switches off collection and automatic logging. The initialized flag stays true.
     */
    override fun disable() {
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
    }

    override fun enable() {
        if (!initialized) {
            FacebookSdk.setAutoInitEnabled(true)

            // Extra SDK logging depends on a boolean resource, so it can differ between resource
            // sets.
            if (application.resources.getBoolean(R.bool.facebook_debug_logging)) {
                FacebookSdk.setIsDebugEnabled(true)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
            }

            // sets facebook deep link listener
            AppLinkData.fetchDeferredAppLinkData(application) { appLinkData ->
                if (appLinkData != null) {
                    // Reached only when a deferred link exists; the callback gets null otherwise
                    // and does nothing.
                    val targetUri = appLinkData.targetUri
                    // The link is reparsed as an Android Uri with no extra parameters, and the
                    // Boolean result decides which log line is written.
                    if (trackingServiceContext.actionUrlManager.handleActionUrlBlocking(ActionUrl(
                            Uri.parse(targetUri.toString()),
                            emptyMap()
                        ))) {
                        TAG.info { "Handled deferred deep link: $targetUri" }
                    } else {
                        TAG.warn { "Did not handle deferred deep link: $targetUri" }
                    }
                }
            }
            // Set after the fetch is requested, so a later enable does not request the deferred
            // link again.
            initialized = true
        }
        // Runs on every enable, including the first, so re-enabling after disable restores both
        // settings.
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
    }

    override fun trackAction(trackingEvent: ActionTrackingEvent, trackingConfig: TrackingConfig) {
        val eventName = applyTemplate(
            trackingConfig.settings["action"],
            trackingEvent.parameters,
        )

        // A null or empty result from the action template skips the event entirely.
        if (!eventName.isNullOrEmpty()) {
            // strip every character except letters, digits, spaces, underscores and hyphens
            val allowedCharsEventName = eventNameStripPattern.matcher(eventName).replaceAll("")
            // For example, "Add to cart!" becomes "Add to cart": it is cut to 40 characters, then
            // any leading or trailing characters up to and including space are trimmed.
            val validEventName = truncate(allowedCharsEventName, 40).trim { it <= ' ' }

            val eventParameters = buildParameters(trackingConfig, trackingEvent)

            // The value template is read from properties, which buildParameters also iterates, so
            // a "value" entry is also sent as a string parameter.
            val eventValue = applyTemplate(
                trackingConfig.properties["value"],
                trackingEvent.parameters,
            )?.toDoubleOrNull()

            // A template result that is missing or not numeric falls back to the overload without
            // a value. For example, "9.99" yields 9.99, while "abc" yields null.
            if (eventValue != null) {
                eventLogger.logEvent(validEventName, eventValue, eventParameters)
            } else {
                eventLogger.logEvent(validEventName, eventParameters)
            }
        }
    }

    override fun trackView(viewEvent: ViewTrackingEvent, viewConfig: TrackingConfig) {
        // not tracked
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Int) {
        // not tracked
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Long) {
        // not tracked
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Float) {
        // not tracked
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Boolean) {
        // not tracked
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: String) {
        // not tracked
    }

    override fun removeAttribute(key: String, attributeConfig: AttributeConfig) {
        // not tracked
    }

    override val openSourceNotices: Collection<Notice> get() {
        return cachedNotices
    }

    /**
     * Facebook uses ISO 4217 currency codes.
     */
    override fun trackPurchase(purchaseEvent: PurchaseTrackingEvent, purchaseConfig: TrackingConfig) {
        val amount = purchaseEvent.amount

        // Facebook uses ISO 4217 currency codes.
        val currencyCode = purchaseEvent.currencyCode

        val eventParameters = buildParameters(purchaseConfig, purchaseEvent)

        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 code, and it is not caught here.
        eventLogger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currencyCode), eventParameters)
    }

    /**
     * Turns every config property into a string Bundle entry. The key is cut to 40 characters and
     * trimmed, and the value is the template result (empty when null) cut to 100 characters. Keys
     * that become equal after cutting overwrite earlier entries.
     */
    private fun buildParameters(trackingConfig: TrackingConfig, event: TrackingEvent): Bundle {
        val parameterList = trackingConfig.properties
        val parameters = Bundle(parameterList.size)
        parameterList.forEach { (parameterKey, parameterValue) ->
            val value = applyTemplate(
                parameterValue,
                event.parameters,
            ).orEmpty()

            parameters.putString(truncate(parameterKey, 40).trim { it <= ' ' }, truncate(value, 100))
        }
        return parameters
    }

    /**
     * Truncates the given string to the given maximum length.
     *
     * @param stringValue The string value to truncate.
     * @param maximumLength The maximum number of characters to return in the result.
     * @return The truncated string, which can be an empty string.
     */
    private fun truncate(stringValue: String, maximumLength: Int): String {
        return when {
            // Empty input returns empty. Otherwise the string is cut at the smaller of its length
            // and the limit, so a 45-character string with limit 40 keeps its first 40 characters.
            TextUtils.isEmpty(stringValue) -> ""
            else -> stringValue.substring(0, stringValue.length.coerceAtMost(maximumLength))
        }
    }

    companion object : LoggerBase() {

        /**
         * Matches any single character other than ASCII letters, digits, space, underscore and
         * hyphen. Replacing the matches with nothing keeps only those characters.
         */
        private val eventNameStripPattern = Pattern.compile("[^A-Za-z0-9 _\\-]")

        // register license for third party notice list
        init {
            // Runs once, when the companion object is initialized, so the license is registered
            // only once per class load.
            LicenseResolver.registerLicense(FacebookPlatformLicense())
        }
    }
}
