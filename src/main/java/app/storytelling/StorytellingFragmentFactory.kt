/*
 * Creates the fragments of the storytelling flow. These are the storytelling fragment built from
 * base config arguments, a content loader for an issue, and a general fragment for an issue and
 * its content bundle. That last fragment is shaped by table-of-contents, page-label and sharing
 * flags.
 */
package app.storytelling

import androidx.fragment.app.Fragment
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import com.raltalor.purple.android.presenter.storytelling.StorytellingFragment
import com.raltalor.purple.storytellingengine.android.BaseStorytellingFragment
import issues.Issue

interface StorytellingFragmentFactory {

    fun createStorytellingFragment(arguments: BaseStorytellingFragment.BaseConfigArguments): StorytellingFragment

    fun createContentLoaderFragment(issue: Issue): ContentLoaderFragment

    /**
     * Only initialPage may be null; all other arguments are required.
     */
    fun createFragment(
        issue: Issue,
        contentBundle: ContentBundle,
        disableTocMenuButton: Boolean,
        tocStyle: TocStyle,
        pageLabelsEnabled: Boolean,
        isForceContentSharingEnabled: Boolean,
        contentShareIconDisabled: Boolean,
        initialPage: OpenContentParams.InitialIssueInfo.InitialPageInfo?
    ): Fragment
}
