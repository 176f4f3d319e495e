package trackingevents

import actiontracking.ActionTrackingEvent

/**
 * A content (a presenter with its issues) was opened; [analyticsSource] tells from where.
 */
class ContentOpenedEvent(val contentId: String?, val analyticsSource: String?) :
    ActionTrackingEvent("contentOpened", contentParameters(contentId, analyticsSource))

internal fun contentParameters(contentId: String?, analyticsSource: String?): Map<String, String> =
    listOfNotNull(contentId?.let { "CONTENT_ID" to it }, analyticsSource?.let { "ANALYTICS_SOURCE" to it }).toMap()
