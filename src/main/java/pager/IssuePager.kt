package pager

import android.graphics.Bitmap
import app.storytelling.StorytellingComponent
import app.storytelling.StorytellingComponentProvider
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.presenter.ContentPresenter
import com.raltalor.purple.android.presenter.storytelling.StorytellingFragment
import com.raltalor.purple.storytellingengine.android.widget.stage.JumpToElementAlignment
import host.StorytellingHost
import issues.Issue

/**
 * What the screens over an issue pager (bookmarks, sharing) read of the issue and page it shows.
 */
interface IssueContentHost {

    /**
     * May give null, so callers must handle having no screenshot.
     */
    suspend fun getScreenshotOfCurrentPage(): Bitmap?

    suspend fun getCurrentIssue(): Issue?

    suspend fun getCurrentPageContent(): Content?

    val contentPresenter: ContentPresenter
}

/**
 * Told when the reader reaches the end of an issue, and of the end page's buttons.
 */
interface IssueEndListener {

    fun onEndOfIssueReached()

    fun onNextIssueClicked()

    fun onPreviousIssueClicked()

    fun onOpenInfoPageClicked(dark: Boolean)
}

/**
 * The parent of the storytelling pages: the StorytellingHost that also hears which page loaded
 * and jumps to a page index (the table of contents).
 */
interface StorytellingFragmentListener : StorytellingHost {

    fun onStorytellingFragmentLoaded(fragment: StorytellingFragment)

    fun onStorytellingFragmentUnloaded(fragment: StorytellingFragment)

    fun onJumpToPageIndex(pageIndex: Int)

    /**
     * These four defaults do nothing, so an implementer overrides only what it needs.
     * onStorytellingAction has no default and must be implemented.
     */
    override fun onPreviewBannerAction(isPurchasedContent: Boolean) {}

    override fun onStorytellingLoaded() {}

    override fun onStorytellingReady() {}

    override fun onStorytellingError() {}
}

/**
 * Holds the issue pager's component, for the fragments it shows to inject themselves from.
 */
interface IssuePagerFragmentComponentHolder : StorytellingComponentProvider {

    val issuePagerFragmentComponent: StorytellingComponent

    /**
     * Always returns issuePagerFragmentComponent, so both names give the same component.
     */
    override fun getComponent(): StorytellingComponent = issuePagerFragmentComponent
}

/**
 * An element to jump to on a page, and where it comes to rest.
 */
class JumpTarget(val elementId: String, val alignment: JumpToElementAlignment) {
    companion object {
        /**
         * Same as calling the constructor.
         */
        fun of(elementId: String, alignment: JumpToElementAlignment) = JumpTarget(elementId, alignment)
    }
}

/**
 * One issue pager's settings, from its arguments (IssuePagerFragment.newInstance) and the app's.
 */
class IssuePagerConfiguration(
    val issueId: String,
    val contentId: String,
    val contentName: String,
    val contentBundle: ContentBundle,
    val isPreview: Boolean,
    val isSharingEnabled: Boolean,
    val isContentShareIconEnabled: Boolean,
    val isForceContentSharingEnabled: Boolean,
    val isAggregatedSharingEnabled: Boolean,
    val isBookmarkingEnabled: Boolean
)
