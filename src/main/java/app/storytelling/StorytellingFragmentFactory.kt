package app.storytelling

import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import issues.Issue

/**
 * Only the member the multi-issue presenter calls; the storytelling issue (16) gives the interface.
 */
interface StorytellingFragmentFactory {

    fun createContentLoaderFragment(issue: Issue): ContentLoaderFragment
}
