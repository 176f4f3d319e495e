package trackingevents

import actiontracking.ActionTrackingEvent
import com.raltalor.purple.android.commons.bundle.Content
import issues.Issue

/**
 * A content (a presenter with its issues) was opened; [analyticsSource] tells from where.
 */
class ContentOpenedEvent(val contentId: String?, val analyticsSource: String?, extra: Map<String, String> = emptyMap()) :
    ActionTrackingEvent("contentOpened", contentParameters(contentId, analyticsSource) + extra) {

    /** A page [content] of [issue] was opened from [trigger]. */
    constructor(trigger: String?, issue: Issue, content: Content, parameters: Map<String, String>) :
        this(issue.contentId, trigger, pageParameters(issue.contentId, issue.contentName, content) + issueParameters(issue, parameters))
}

internal fun contentParameters(contentId: String?, analyticsSource: String?): Map<String, String> =
    listOfNotNull(contentId?.let { "CONTENT_ID" to it }, analyticsSource?.let { "ANALYTICS_SOURCE" to it }).toMap()
