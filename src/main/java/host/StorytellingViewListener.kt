/*
 * Declares a single callback that is handed a StorytellingFragment.
 */
package host

import com.raltalor.purple.android.presenter.storytelling.StorytellingFragment

interface StorytellingViewListener {

    fun onStorytellingViewAttached(fragment: StorytellingFragment)
}
