package trackingevents

import actiontracking.ActionTrackingEvent

/**
 * The content opened with a [ContentOpenedEvent] was closed.
 */
class ContentClosedEvent(val contentId: String?, val analyticsSource: String?) :
    ActionTrackingEvent("content_closed", contentParameters(contentId, analyticsSource))
