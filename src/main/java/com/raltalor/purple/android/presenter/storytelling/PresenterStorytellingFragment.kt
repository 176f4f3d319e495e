package com.raltalor.purple.android.presenter.storytelling

import android.content.Context
import android.net.Uri
import app.storytelling.StorytellingFragmentFactory
import com.raltalor.purple.storytellingengine.android.BaseStorytellingFragment
import com.raltalor.purple.storytellingengine.android.EngineConfig
import content.PurpleContentProvider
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
    lateinit var contentProvider: PurpleContentProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as IssuePagerFragmentComponentHolder).issuePagerFragmentComponent.inject(this)
    }

    override fun createEngineConfigBuilder() = EngineConfig(baseUrl = Uri.fromFile(contentProvider.contentDirectory).toString() + "/")

    override fun createMetadataProvider(): MetadataProvider = MetadataManager()

    /**
     * Makes the issue pager's pages and the multi-issue presenter's content loaders.
     */
    class Factory : StorytellingFragmentFactory {

        override fun createStorytellingFragment(arguments: BaseStorytellingFragment.BaseConfigArguments): StorytellingFragment =
            PresenterStorytellingFragment().apply { this.arguments = arguments.toBundle() }

        override fun createContentLoaderFragment(issue: Issue) = ContentLoaderFragment.newInstance(issue)
    }
}
