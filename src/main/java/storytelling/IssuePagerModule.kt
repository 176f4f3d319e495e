/*
 * Turns the pager's argument Bundle into its issue data, pager configuration, TOC settings,
 * content provider, content source and engine. The methods that need an argument read it from the
 * Bundle each time they run, so each call builds a new object. Required strings and the
 * ContentBundle use !!, so a missing key throws NullPointerException. Absent booleans read as
 * false and absent ints as 0. Sharing, aggregated sharing, bookmarking and TOC thumbnails come
 * from app resources rather than from the Bundle.
 */
package storytelling

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import com.raltalor.purple.android.R
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.IssueContentManager
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.storytellingengine.android.EngineConfig
import com.raltalor.purple.storytellingengine.android.StorytellingEngine
import content.PurpleContentProvider
import data.IssueData
import issue.ContentIds
import issues.Issue
import pager.IssuePagerConfiguration
import storytellingresources.ContentResourceResolver
import toc.TocConfiguration

/**
 * The issue pager's part of the graph, read from the pager's arguments (IssuePagerFragment.newInstance).
 */
class IssuePagerModule(private val arguments: Bundle) {

    /**
     * Read from the Bundle on every access. Both the issue's publication id and the content
     * provider's issue id are derived from it.
     */
    private val contentId: String
        get() = arguments.getString("ARG_CONTENT_ID")!!

    /**
     * The publication id is the part of ARG_CONTENT_ID before its last '/': "a/b" gives "a", and
     * an id with no '/' is kept whole. An absent ARG_CONTENT_VERSION gives version 0, and absent
     * preview or purchased flags give false.
     */
    fun provideIssueData(): IssueData = IssueData(
        Issue(
            arguments.getString("ARG_ISSUE_ID")!!, arguments.getString("ARG_CONTENT_NAME")!!,
            Issue.Publication(contentId.substringBeforeLast('/'), ""), "",
            version = arguments.getInt("ARG_CONTENT_VERSION"), isPreview = arguments.getBoolean("ARG_PREVIEW"),
            isPurchased = arguments.getBoolean("ARG_PURCHASED")
        )
    )

    /**
     * Per-issue values come from the Bundle and app-wide flags from R.bool resources. The share
     * icon flag is passed inverted: ARG_CONTENT_SHARE_ICON_DISABLED set to true passes false. A
     * missing ARG_CONTENT_BUNDLE throws NullPointerException.
     */
    fun provideIssuePagerConfiguration(resources: Resources): IssuePagerConfiguration = IssuePagerConfiguration(
        arguments.getString("ARG_ISSUE_ID")!!,
        contentId,
        arguments.getString("ARG_CONTENT_NAME")!!,
        arguments.getParcelable<ContentBundle>("ARG_CONTENT_BUNDLE")!!,
        arguments.getBoolean("ARG_PREVIEW"),
        resources.getBoolean(R.bool.sharing_enabled),
        !arguments.getBoolean("ARG_CONTENT_SHARE_ICON_DISABLED"),
        arguments.getBoolean("ARG_FORCE_CONTENT_SHARING_ENABLED"),
        resources.getBoolean(R.bool.aggregated_sharing_enabled),
        resources.getBoolean(R.bool.bookmarking_enabled)
    )

    /**
     * TocStyle is picked by ordinal, so ARG_TOC_STYLE 0 or an absent key selects the first
     * constant. A value outside the enum's range throws ArrayIndexOutOfBoundsException. The TOC
     * button flag is ARG_DISABLE_TOC_BUTTON inverted.
     */
    fun provideTocConfiguration(resources: Resources): TocConfiguration = TocConfiguration(
        !arguments.getBoolean("ARG_DISABLE_TOC_BUTTON"),
        TocStyle.values()[arguments.getInt("ARG_TOC_STYLE")],
        resources.getBoolean(R.bool.toc_thumbnails_enabled),
        arguments.getBoolean("ARG_TOC_PAGE_LABELS_ENABLED")
    )

    /**
     * The content provider gets the issue id that ContentIds.toIssueId derives from
     * ARG_CONTENT_ID, not the ARG_ISSUE_ID argument.
     */
    fun provideContentFileResolver(issueContentManager: IssueContentManager): PurpleContentProvider =
        PurpleContentProvider(issueContentManager, ContentIds.toIssueId(contentId))

    /** One per pager: the screens over it read its settings, table of contents and issue from it. */
    fun provideStorytellingContentSource(application: Application): IssuePagerContentSource = IssuePagerContentSource(
        provideIssuePagerConfiguration(application.resources), provideTocConfiguration(application.resources), provideIssueData(), application
    )

    /** The pager's engine: its pages load from the issue's content on the device. */
    fun provideStorytellingEngine(contentResourceResolver: ContentResourceResolver): StorytellingEngine = StorytellingEngine(
        EngineConfig(baseUrl = Uri.fromFile(contentResourceResolver.contentFileResolver.contentDirectory).toString() + "/")
    )
}
