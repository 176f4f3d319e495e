/*
 * Supplies the storytelling pages shown inside the issue pager, and the factory that builds the
 * pager's fragments. Each page gets its engine by injection from the parent fragment's component.
 * The engine's config then serves as the page's base config. The nested Factory creates pages from
 * config arguments, content loaders for an issue, and the pager fragment itself.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.content.Context
import androidx.fragment.app.Fragment
import app.storytelling.StorytellingFragmentFactory
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.storytellingengine.android.BaseStorytellingFragment
import com.raltalor.purple.storytellingengine.android.StorytellingEngine
import issues.Issue
import metadata.MetadataManager
import metadata.MetadataProvider
import pager.IssuePagerFragmentComponentHolder
import javax.inject.Inject

/**
 * A page of the issue pager: the storytelling page over the issue's files on the device.
 */
class PresenterStorytellingFragment : StorytellingFragment() {

    @Inject
    lateinit var storytellingEngine: StorytellingEngine

    /**
     * Injection runs after super.onAttach. The cast throws when there is no parent fragment or the
     * parent does not implement IssuePagerFragmentComponentHolder.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as IssuePagerFragmentComponentHolder).issuePagerFragmentComponent.inject(this)
    }

    /** The pager's engine config: the page's own adds to a copy of it. */
    override fun createBaseEngineConfig() = storytellingEngine.config

    override fun createMetadataProvider(): MetadataProvider = MetadataManager()

    /**
     * Makes the issue pager's pages and the multi-issue presenter's content loaders.
     */
    class Factory : StorytellingFragmentFactory {

        // The config travels as the fragment's arguments bundle, so a fragment the system
        // recreates gets the same config back.
        override fun createStorytellingFragment(arguments: BaseStorytellingFragment.BaseConfigArguments): StorytellingFragment =
            PresenterStorytellingFragment().apply { this.arguments = arguments.toBundle() }

        override fun createContentLoaderFragment(issue: Issue) = ContentLoaderFragment.newInstance(issue)

        override fun createFragment(
            issue: Issue,
            contentBundle: ContentBundle,
            disableTocMenuButton: Boolean,
            tocStyle: TocStyle,
            pageLabelsEnabled: Boolean,
            isForceContentSharingEnabled: Boolean,
            contentShareIconDisabled: Boolean,
            initialPage: OpenContentParams.InitialIssueInfo.InitialPageInfo?
        ): Fragment = IssuePagerFragment.newInstance(
            issue, contentBundle, disableTocMenuButton, tocStyle, pageLabelsEnabled, isForceContentSharingEnabled, contentShareIconDisabled, initialPage
        )
    }
}
