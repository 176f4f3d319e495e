/*
 * Supplies presenter objects for injection: the context passed through as its abstract type, the
 * presenter looked up by name, and that presenter's mode.
 */
package app.storytelling

import com.raltalor.purple.android.presenter.ContentPresenter
import com.raltalor.purple.android.presenter.storytelling.PresenterMode
import com.raltalor.purple.android.presenter.storytelling.StorytellingContentPresenter
import context.PurplePresenterContext
import presentation.PresenterContext
import presentation.PresenterManager

class PresenterModule {

    fun providePresenterContext(purplePresenterContext: PurplePresenterContext): PresenterContext {

        return purplePresenterContext
    }

    fun providePresenterMode(contentPresenter: ContentPresenter): PresenterMode {

        // Throws ClassCastException unless the presenter is a StorytellingContentPresenter;
        // afterwards a smart cast exposes mode.
        contentPresenter as StorytellingContentPresenter

        return contentPresenter.mode
    }

    fun providePresenter(name: String, presenterManager: PresenterManager): ContentPresenter {

        // Throws IllegalStateException when the manager returns null for the name.
        return checkNotNull(presenterManager[name])
    }
}
