/*
 * Builds the view tracking events of the issue pager from a page map and an issue map, both
 * helpers private to this file. Unlike the action events' helpers, the page map has no PAGE_ALIAS
 * and the issue map adds TRIGGER when a trigger is given.
 */
package trackingviews

import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundleUtils
import issues.Issue
import viewtracking.ViewTrackingEvent

/**
 * Without a page, only CONTENT_ID and CONTENT_NAME remain, and a null title leaves PAGE_TITLE out.
 */
private fun pageParameters(contentId: String, contentName: String, content: Content?): Map<String, String> =
    listOfNotNull(
        "CONTENT_ID" to contentId, "CONTENT_NAME" to contentName,
        content?.let { "PAGE_ID" to it.id }, content?.let { "PAGE_INDEX" to it.pageIndex.toString() },
        content?.let { ContentBundleUtils.getTitle(it.titles) }?.let { "PAGE_TITLE" to it }
    ).toMap()

/**
 * Caller parameters override the publication's and the issue's tracking parameters. The ids, the
 * name and TRIGGER are added last and override all of them, and a null trigger adds no TRIGGER
 * key.
 */
private fun issueParameters(trigger: String?, issue: Issue, parameters: Map<String, String>): Map<String, String> =
    issue.publication.trackingParameters + issue.trackingParameters + parameters + listOfNotNull(
        "ISSUE_ID" to issue.id, "ISSUE_NAME" to issue.name, "PUBLICATION_ID" to issue.publication.id, trigger?.let { "TRIGGER" to it }
    )

/** A page of the issue shows. */
class ContentPresentedView(contentId: String, contentName: String, content: Content) :
    ViewTrackingEvent("content_presented", pageParameters(contentId, contentName, content))

/** A page was opened (by a link or a jump) from [trigger]. */
class ContentOpenedView(trigger: String?, issue: Issue, content: Content, parameters: Map<String, String>) :
    ViewTrackingEvent("content_opened", pageParameters(issue.contentId, issue.contentName, content) + issueParameters(trigger, issue, parameters))

/**
 * Sends only the issue parameters, with no CONTENT_ID and no page key.
 */
class IssueOpenedView(trigger: String?, issue: Issue, parameters: Map<String, String>) :
    ViewTrackingEvent("issue_opened", issueParameters(trigger, issue, parameters))

/** The issue's pages show in the pager. */
class IssuePresentedView(contentId: String, contentName: String, parameters: Map<String, String>) :
    ViewTrackingEvent("issue_presented", parameters + pageParameters(contentId, contentName, null))

/**
 * Has no trigger and no extra parameters, so the issue map holds only the two tracking maps and
 * the ids.
 */
class TocView(contentId: String, contentName: String, issue: Issue) :
    ViewTrackingEvent("toc", pageParameters(contentId, contentName, null) + issueParameters(null, issue, emptyMap()))
