package storytelling

import android.app.Application
import android.graphics.Bitmap
import app.content.model.Issue
import app.storytelling.StorytellingContentSource
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.presenter.ContentPresenter
import com.raltalor.purple.android.presenter.storytelling.PresenterMode
import com.raltalor.purple.android.presenter.storytelling.StorytellingContentPresenter
import data.IssueData
import pager.IssuePagerConfiguration
import toc.TocConfiguration

/**
 * The issue one pager shows, as its arguments give it (IssuePagerModule): the pager's settings,
 * its table of contents and its issue, for the screens over that pager.
 */
class IssuePagerContentSource(
    val issuePagerConfiguration: IssuePagerConfiguration,
    val tocConfiguration: TocConfiguration,
    val issueData: IssueData,
    application: Application
) : StorytellingContentSource {

    /**
     * Fixed to ISSUES: a pager's source presents issues whatever mode the graph holds.
     */
    override val presenter: ContentPresenter = object : StorytellingContentPresenter(application) {
        override val mode = PresenterMode.ISSUES
    }

    /**
     * Built only from the pager's arguments, with no I/O.
     */
    override suspend fun loadIssue(): Issue = with(issueData.issue) {
        val configuration = issuePagerConfiguration
        // The arguments are positional, and many are Booleans, zeros or nulls, so reordering
        // Issue's parameters still compiles. The page count is the number of bundle index entries.
        // The share icon flag is negated.
        Issue(
            id, null, alias, 0, version, false, 0, 0, configuration.contentBundle.index.contents.size, false, isPreview,
            configuration.isForceContentSharingEnabled, !configuration.isContentShareIconEnabled, null, null,
            publication.id, null, name, null, null
        )
    }

    /** The issue's first page. */
    override suspend fun loadContent(): Content? = issuePagerConfiguration.contentBundle.index.contents.firstOrNull()

    /** The pager's arguments hold no preview image of the issue. */
    override suspend fun loadPreviewBitmap(): Bitmap? = null
}
