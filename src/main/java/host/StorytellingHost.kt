package host

import com.raltalor.purple.storytellingengine.android.widget.action.WidgetAction

/**
 * A parent fragment that a storytelling page reports its state and actions to.
 */
interface StorytellingHost {

    /**
     * isPurchasedContent is passed through as the page reports it with the preview banner's
     * action.
     */
    fun onPreviewBannerAction(isPurchasedContent: Boolean)

    fun onStorytellingAction(action: WidgetAction)

    fun onStorytellingLoaded()

    fun onStorytellingReady()

    fun onStorytellingError()
}
