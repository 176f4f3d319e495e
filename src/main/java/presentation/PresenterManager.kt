package presentation

import android.app.Application
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.presenter.ContentPresenter
import com.raltalor.purple.android.presenter.storytelling.PresenterMode
import com.raltalor.purple.android.presenter.storytelling.StorytellingContentPresenter

/**
 * The app's content presenters by name: a storytelling presenter for each [PresenterMode], named
 * by the mode in lower case ("issues", "articles").
 */
class PresenterManager(application: Application, appConfig: AppConfig) {

    /**
     * One presenter per mode, built once when the manager is made, so a new PresenterMode gets a
     * presenter without further changes.
     */
    private val presenters: Map<String, ContentPresenter> = PresenterMode.values().associate { presenterMode ->
        presenterMode.name.lowercase() to object : StorytellingContentPresenter(application) {
            override val mode = presenterMode
        }
    }

    /**
     * Returns null for any other name. Keys are lower case, so "Issues" misses.
     */
    operator fun get(name: String): ContentPresenter? = presenters[name]
}
