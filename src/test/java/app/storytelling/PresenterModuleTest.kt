/*
 * Checks that PresenterModule builds a presenter from its name and derives the presenter's mode.
 * The name issues gives ISSUES, articles gives ARTICLES, and any other name throws
 * IllegalStateException. The presenter manager is built from the Robolectric application's own
 * configuration and preferences.
 */
package app.storytelling

import android.app.Application
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.presenter.storytelling.PresenterMode
import environment.EnvironmentInfoImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesStore
import presentation.PresenterManager

@RunWith(RobolectricTestRunner::class)
class PresenterModuleTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val presenterManager = PresenterManager(application, AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl()))
    private val module = PresenterModule()

    @Test
    fun storytellingPresenterListsItsNoticesInOrderAndTheEngineVersion() {
        val presenter = module.providePresenter("issues", presenterManager)

        // The notices come back in a fixed order, so the names are compared as an ordered list.
        assertEquals(listOf("Box", "Indy", "Glide"), presenter.getNotices().map { it.name })
        // getVersions holds exactly one entry, keyed by the engine's name.
        assertEquals(mapOf("Engine (Storytelling)" to "1.0 (stand-in)"), presenter.getVersions())
        assertEquals(PresenterMode.ISSUES, module.providePresenterMode(presenter))
    }

    @Test
    fun providePresenterFailsForAnUnknownName() {
        assertEquals(PresenterMode.ARTICLES, module.providePresenterMode(module.providePresenter("articles", presenterManager)))
        // An unknown name already fails inside providePresenter, before any mode is looked up.
        assertThrows(IllegalStateException::class.java) { module.providePresenter("magazine", presenterManager) }
    }
}
