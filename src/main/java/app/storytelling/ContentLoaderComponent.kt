/*
 * Component contract whose builder is given a content URL and a ContentLoaderModule, then build().
 * The built component injects the fragment and hands out a StorytellingComponent builder.
 */
package app.storytelling

import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import storytelling.ContentLoaderModule

/**
 * Injects one issue's ContentLoaderFragment.
 */
interface ContentLoaderComponent {

    fun inject(fragment: ContentLoaderFragment)

    fun issuePagerFragmentComponentBuilder(): StorytellingComponent.Builder

    interface Builder {

        fun contentUrl(contentUrl: String): Builder

        fun contentLoaderModule(module: ContentLoaderModule): Builder

        fun build(): ContentLoaderComponent
    }
}
