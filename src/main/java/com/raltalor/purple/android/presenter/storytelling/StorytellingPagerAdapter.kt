/*
 * Adapts an issue's pageable contents to a ViewPager, building each page through the factory and
 * resuming only the current one. setIssue filters out contents excluded from paging, so positions
 * count only the remaining pages. Jump targets wait in a map by position until that page is built
 * or becomes primary, whichever comes first. The pager fragment is told when a storytelling page
 * becomes current and when one is destroyed.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raltalor.purple.android.R
import app.storytelling.StorytellingFragmentFactory
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentIndex
import issues.Issue
import pager.JumpTarget

/**
 * The pages of an issue that take part in paging, each a storytelling page made by the factory.
 * The pager fragment hears which page is current (onStorytellingFragmentLoaded) and which goes.
 */
class StorytellingPagerAdapter(
    private val fragment: IssuePagerFragment,
    private val storytellingFragmentFactory: StorytellingFragmentFactory
) : FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var issue: Issue? = null
        private set

    var contents: List<Content> = emptyList()
        private set

    /** The page on screen and its position. */
    var currentPage: Pair<Fragment, Int>? = null
        private set

    /**
     * Each target is used once: getItem or setPrimaryItem removes it as it applies it.
     */
    private val pendingJumpTargets = HashMap<Int, JumpTarget>()

    private var stateSaved = false

    fun setIssue(issue: Issue, index: ContentIndex) {
        this.issue = issue
        contents = index.contents.filter { !it.isExcludeFromPaging }
        // Contents are replaced even while stateSaved is true, but the change is not notified
        // then. getCount already returns the new size before any notification.
        if (!stateSaved) notifyDataSetChanged()
    }

    /** The element to jump to once the page at [position] is made (or now, if it is current). */
    fun setPendingJumpTarget(position: Int, jumpTarget: JumpTarget) {
        pendingJumpTargets[position] = jumpTarget
    }

    fun setStateSaved(stateSaved: Boolean) {
        this.stateSaved = stateSaved
    }

    override fun getCount() = contents.size

    override fun getItem(position: Int): Fragment {
        val arguments = StorytellingFragment.ConfigArguments().setContent(contents[position])
        arguments.backgroundColor = ContextCompat.getColor(fragment.requireContext(), R.color.storytelling_background)
        arguments.isPreviewContent = issue?.isPreview ?: false
        arguments.isPurchasedContent = issue?.isPurchased ?: false
        val page = storytellingFragmentFactory.createStorytellingFragment(arguments)
        pendingJumpTargets.remove(position)?.let { page.jumpToElement(it.elementId, it.alignment) }
        return page
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // The pager calls setPrimaryItem repeatedly. Comparing instances with !== means the rest
        // runs only when a different fragment becomes primary.
        if (currentPage?.first !== item) {
            currentPage = (item as Fragment) to position
            // An item that is not a StorytellingFragment still uses up its target, which is then
            // lost.
            pendingJumpTargets.remove(position)?.let { (item as? StorytellingFragment)?.jumpToElement(it.elementId, it.alignment) }
            if (item is StorytellingFragment) fragment.onStorytellingFragmentLoaded(item)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        if (item is StorytellingFragment) fragment.onStorytellingFragmentUnloaded(item)
    }
}
