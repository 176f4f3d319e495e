package trackingevents

import actiontracking.ActionTrackingEvent

/**
 * A content (a presenter with its issues) was opened; [analyticsSource] tells from where.
 */
class ContentOpenedEvent(val contentId: String?, val analyticsSource: String?) :
    ActionTrackingEvent("content_opened", contentParameters(contentId, analyticsSource))

internal fun contentParameters(contentId: String?, analyticsSource: String?): Map<String, String> =
    listOfNotNull(contentId?.let { "content_id" to it }, analyticsSource?.let { "analytics_source" to it }).toMap()
