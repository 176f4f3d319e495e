/*
 * Builds the action tracking events of the issue pager, each a fixed event name plus a map of
 * string parameters. Page parameters name the content and, when a page is given, its id, index,
 * alias and title. Issue parameters merge the publication's, the issue's and the caller's
 * parameters with the issue's ids. Events join these maps with Kotlin's map plus, where a key in
 * the later map replaces the same key in the earlier one.
 */
package trackingevents

import actiontracking.ActionTrackingEvent
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundleUtils
import issues.Issue

/** The parameters naming a content (an issue's content id and name) and one of its pages. */
internal fun pageParameters(contentId: String, contentName: String, content: Content?): Map<String, String> =
    listOfNotNull(
        "CONTENT_ID" to contentId, "CONTENT_NAME" to contentName,
        content?.let { "PAGE_ID" to it.id }, content?.let { "PAGE_INDEX" to it.pageIndex.toString() },
        content?.alias?.let { "PAGE_ALIAS" to it }, content?.let { ContentBundleUtils.getTitle(it.titles) }?.let { "PAGE_TITLE" to it }
    ).toMap()

/**
 * Later maps win on equal keys. Caller parameters override the publication's and the issue's
 * tracking parameters, but ISSUE_ID, ISSUE_NAME and PUBLICATION_ID are added last and so override
 * everything before them. For example, a caller map with ISSUE_ID = x still yields the issue's own
 * id.
 */
internal fun issueParameters(issue: Issue, parameters: Map<String, String>): Map<String, String> =
    issue.publication.trackingParameters + issue.trackingParameters + parameters +
        mapOf("ISSUE_ID" to issue.id, "ISSUE_NAME" to issue.name, "PUBLICATION_ID" to issue.publication.id)

/**
 * Sends only the page parameters, under the name article_click.
 */
class ArticleClickEvent(contentId: String, contentName: String, content: Content) :
    ActionTrackingEvent("article_click", pageParameters(contentId, contentName, content))

/** [key] names the article read on the page, [value] how much of it is in view. */
class ArticleReadEvent(contentId: String, contentName: String, content: Content, key: String, value: Double) :
    ActionTrackingEvent("article_read", pageParameters(contentId, contentName, content) + mapOf("ARTICLE" to key, "ARTICLE_IN_VIEW" to value.toString()))

/** A link [url] on a page was followed. */
class ContentLinkEvent(url: String, contentId: String, contentName: String, content: Content?) :
    ActionTrackingEvent("content_link", pageParameters(contentId, contentName, content) + ("URL" to url))

/**
 * Passes no page, so only CONTENT_ID and CONTENT_NAME are sent.
 */
class IssueEndReachedEvent(contentId: String, contentName: String) :
    ActionTrackingEvent("issue_end_reached", pageParameters(contentId, contentName, null))

/**
 * Carries only the issue id, with no content or page parameters.
 */
class IssueReadEvent(issueId: String) : ActionTrackingEvent("issue_read", mapOf("ISSUE_ID" to issueId))

/**
 * The parameters are built into a HashMap, a mutable map, which is what the cast in addParameter
 * expects.
 */
class IssueShareEvent(contentId: String, contentName: String, issue: Issue, parameters: Map<String, String>) :
    ActionTrackingEvent("issue_share", HashMap(pageParameters(contentId, contentName, null) + issueParameters(issue, parameters))) {

    // Puts key into the event's parameters, replacing any earlier value under that key.
    fun addParameter(key: String, value: String) {
        (parameters as MutableMap<String, String>)[key] = value
    }
}

/**
 * Sends the same parameters as PreviewTocOpenedEvent below; only the event name differs.
 */
class TocOpenedEvent(contentId: String, contentName: String, issue: Issue, parameters: Map<String, String>) :
    ActionTrackingEvent("toc_opened", pageParameters(contentId, contentName, null) + issueParameters(issue, parameters))

class PreviewTocOpenedEvent(contentId: String, contentName: String, issue: Issue, parameters: Map<String, String>) :
    ActionTrackingEvent("preview_toc_opened", pageParameters(contentId, contentName, null) + issueParameters(issue, parameters))
