package app.storytelling

import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import com.raltalor.purple.android.presenter.storytelling.StorytellingFragment
import com.raltalor.purple.storytellingengine.android.BaseStorytellingFragment
import issues.Issue

/**
 * Builds the fragments that show an issue's storytelling content, either the engine fragment
 * directly or a loader that fetches content first.
 */
interface StorytellingFragmentFactory {

    fun createStorytellingFragment(arguments: BaseStorytellingFragment.BaseConfigArguments): StorytellingFragment

    fun createContentLoaderFragment(issue: Issue): ContentLoaderFragment
}
