package com.raltalor.purple.android.tracking

import actiontracking.ActionTrackingEvent
import android.app.Application
import android.content.res.Resources
import android.net.Uri
import de.psdev.licensesdialog.NoticesXmlParser
import de.psdev.licensesdialog.model.Notice
import kotlinx.coroutines.flow.Flow
import purchasetracking.PurchaseTrackingEvent
import viewtracking.ViewTrackingEvent

/**
 * A tracking vendor's service. The [TrackingManager] enables it when the app's tracking
 * configuration has it enabled under [configKey], and hands it the events with its configuration.
 */
abstract class BaseTrackingService(val trackingServiceContext: TrackingServiceContext) {

    /**
     * Read through the context on each access, not cached.
     */
    val application: Application
        get() = trackingServiceContext.application

    /**
     * The key under which the tracking configuration enables this service.
     */
    abstract val configKey: String

    abstract val name: String

    abstract val vendorId: String

    abstract val versionInfo: String

    /**
     * Listed with the app's licence notices; loadNoticesFromResource reads them from a raw XML
     * resource.
     */
    abstract val openSourceNotices: Collection<Notice>

    abstract fun enable()

    abstract fun disable()

    abstract fun trackAction(trackingEvent: ActionTrackingEvent, trackingConfig: TrackingConfig)

    abstract fun trackView(viewEvent: ViewTrackingEvent, viewConfig: TrackingConfig)

    abstract fun trackPurchase(purchaseEvent: PurchaseTrackingEvent, purchaseConfig: TrackingConfig)

    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: String)

    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Float)

    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Int)

    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Long)

    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Boolean)

    abstract fun removeAttribute(key: String, attributeConfig: AttributeConfig)

    /**
     * By default deep links are ignored, a null one included.
     */
    open fun handleDeepLink(deepLink: Uri?) {
    }

    /**
     * A flow of the badge count for [targetUrl], or null when this service has none for it.
     */
    open fun getBadgeCountForTargetUrl(targetUrl: String): Flow<Int>? = null

    /**
     * Fills each `{key}` placeholder of [template] with the event's value for key, or with
     * nothing when the event has none. Null for a null template.
     */
    protected fun applyTemplate(template: String?, event: Map<String, String>): String? =
        template?.replace(placeholder) { event[it.groupValues[1]].orEmpty() }

    /**
     * Reads a licensesdialog notices XML file from the raw resource [resourceId].
     */
    protected fun loadNoticesFromResource(resources: Resources, resourceId: Int): Collection<Notice> =
        resources.openRawResource(resourceId).use { NoticesXmlParser.parse(it).notices }

    private companion object {
        /**
         * Matches a brace pair with no brace inside; group 1 is the key. "/issue/{id}/{page}" with
         * only id=42 gives "/issue/42/". In "{a{b}}" only "{b}" is replaced.
         */
        val placeholder = Regex("\\{([^{}]*)\\}")
    }
}
