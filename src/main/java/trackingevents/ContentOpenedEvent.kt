package trackingevents

import actiontracking.ActionTrackingEvent
import com.raltalor.purple.android.commons.bundle.Content
import issues.Issue

/**
 * A content (a presenter with its issues) was opened; [analyticsSource] tells from where.
 */
class ContentOpenedEvent(val contentId: String?, val analyticsSource: String?, extra: Map<String, String> = emptyMap()) :
    ActionTrackingEvent("content_opened", contentParameters(contentId, analyticsSource) + extra) {

    /** A page [content] of [issue] was opened from [trigger]. */
    constructor(trigger: String?, issue: Issue, content: Content, parameters: Map<String, String>) :
        this(issue.contentId, trigger, pageParameters(issue.contentId, issue.contentName, content) + issueParameters(issue, parameters))
}

/**
 * A null value drops its key instead of being written: (null, "home") gives only
 * analytics_source=home. Callers append extra after this map, so an extra entry with the same key
 * replaces it.
 */
internal fun contentParameters(contentId: String?, analyticsSource: String?): Map<String, String> =
    listOfNotNull(contentId?.let { "content_id" to it }, analyticsSource?.let { "analytics_source" to it }).toMap()
