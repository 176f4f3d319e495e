/*
 * Tests how ActionUrlManagerImpl hands action URLs to registered handlers, using RecordingHandler
 * to see which handler was offered which URL. Handlers are tried newest first, and only when their
 * pattern matches. The first one answering true ends the search. A URL nobody handles yields
 * false, from both the suspending call and the blocking one.
 */
package com.raltalor.purple.android.actionurls

import org.robolectric.RuntimeEnvironment
import com.raltalor.purple.android.AppModule
import com.raltalor.purple.android.config.AppConfig
import environment.EnvironmentInfoImpl
import identity.AppIdentity
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.PreferencesStore
import resources.AppResourcesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.regex.Pattern

/**
 * Records every URL offered to it and always answers the fixed value, so a test can tell a
 * matching handler that declined from one never asked.
 */
class RecordingHandler(pattern: String, private val answer: Boolean = true) : ActionUrlHandler {
    val received = mutableListOf<String>()
    override val supportedActionUrls = MutableStateFlow(listOf(Pattern.compile(pattern)))
    override suspend fun handleActionUrl(actionUrl: ActionUrl): Boolean {
        received += actionUrl.uri.toString()
        return answer
    }
}

/** The manager as the DI graph builds it. */
fun createActionUrlManager(): ActionUrlManagerImpl {
    val application = RuntimeEnvironment.getApplication()
    val appConfig = AppConfig(application, PreferencesStore(application), EnvironmentInfoImpl())
    val module = AppModule()
    // The empty AppResourcesManager object relies on the interface's default members.
    val mapper = ActionUrlMapper(object : AppResourcesManager {}, AppIdentity(appConfig), module.createDispatcherProvider())
    return ActionUrlManagerImpl(application, mapper, module.createCoroutineScope())
}

@RunWith(RobolectricTestRunner::class)
class ActionUrlManagerImplTest {

    /**
     * JUnit makes a new test instance per test method, so each test starts with a manager that has
     * no handlers.
     */
    private val manager = createActionUrlManager()

    @Test
    fun urlGoesToMatchingHandlersLastAddedFirstUntilOneHandlesIt() = runBlocking {
        val shows = RecordingHandler("purple://app/issue/(.+)/show")
        val other = RecordingHandler("purple://app/toc/show")
        val declines = RecordingHandler("purple://app/issue/.*", answer = false)
        listOf(shows, other, declines).forEach(manager::addActionUrlHandler)

        // declines, added last, is asked first and answers false. shows matches next and handles
        // it, so other is never asked.
        assertTrue(manager.handleActionUrl(createActionUrl("purple://app/issue/7/show")))
        // Only declines matches issue/next, and its false makes the whole call false. home/open
        // matches no pattern and reaches no handler.
        assertFalse(manager.handleActionUrl(createActionUrl("purple://app/issue/next")))
        assertFalse(manager.handleActionUrl(createActionUrl("purple://app/home/open")))

        assertEquals(listOf("purple://app/issue/7/show"), shows.received)
        assertEquals(emptyList<String>(), other.received)
        assertEquals(listOf("purple://app/issue/7/show", "purple://app/issue/next"), declines.received)
    }

    @Test
    fun removedHandlerNoLongerGetsUrls() = runBlocking {
        val handler = RecordingHandler("purple://app/toc/show")
        manager.addActionUrlHandler(handler)
        manager.removeActionUrlHandler(handler)

        assertFalse(manager.handleActionUrl(createActionUrl("purple://app/toc/show")))
        assertEquals(emptyList<String>(), handler.received)
    }

    @Test
    fun blockingCallAnswersTheSameFromAnotherThread() {
        manager.addActionUrlHandler(RecordingHandler("purple://app/toc/show"))
        val answers = mutableListOf<Boolean>()
        val thread = Thread {
            answers += manager.handleActionUrlBlocking(createActionUrl("purple://app/toc/show"))
            answers += manager.handleActionUrlBlocking(createActionUrl("purple://app/share"))
        }
        thread.start()
        // join makes the list written on the other thread visible here.
        thread.join()

        assertEquals(listOf(true, false), answers)
    }
}
