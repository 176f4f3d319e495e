/*
 * Checks the generic view model factory and the Gson parsing of a page's custom data.
 */
package app.storytelling

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.gson.Gson
import com.raltalor.purple.android.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class StorytellingDataTest {

    class PageViewModel : BaseViewModel()

    @Test
    fun factoryHandsOutTheProvidedViewModel() {
        val viewModel = PageViewModel()
        /**
         * The factory returns whatever its lambda gives, so the provider hands back that exact
         * instance.
         */
        val factory = GenericViewModelFactory<PageViewModel> { viewModel }
        assertSame(viewModel, ViewModelProvider(ViewModelStore(), factory).get(PageViewModel::class.java))
    }

    @Test
    fun parsesPageCustomDataAndLeavesMissingFieldsNull() {
        // articlesInView maps article keys to numbers, here a1 to 0.25.
        val data = Gson().fromJson("""{"articlesInView":{"a1":0.25},"printFile":"p3.pdf"}""", IssuePageCustomData::class.java)
        assertEquals(IssuePageCustomData(mapOf("a1" to 0.25), "p3.pdf"), data)
        // A missing printFile key leaves that field null.
        assertNull(Gson().fromJson("{}", IssuePageCustomData::class.java).printFile)
    }
}
