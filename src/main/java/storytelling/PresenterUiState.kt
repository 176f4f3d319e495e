package storytelling

import app.storytelling.StorytellingFragmentFactory
import com.raltalor.purple.android.presenter.storytelling.PresenterStorytellingFragment

/**
 * What the graph hands the presenter screens: the factory of the fragments that show an issue's
 * storytelling content.
 */
class PresenterUiState : StorytellingFragmentFactory by PresenterStorytellingFragment.Factory()
