/*
 * Injection component shared by the share dialog, issue pager and storytelling fragments. Its
 * builder takes an IssuePagerModule and the IssuePagerFragment instance before build produces the
 * component.
 */
package app.storytelling

import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragment
import com.raltalor.purple.android.presenter.storytelling.PresenterStorytellingFragment
import com.raltalor.purple.android.presenter.storytelling.sharing.MultiPageShareDialogFragment
import storytelling.IssuePagerModule

interface StorytellingComponent {

    fun inject(fragment: MultiPageShareDialogFragment)

    fun inject(fragment: IssuePagerFragment)

    fun inject(fragment: PresenterStorytellingFragment)

    interface Builder {

        fun issuePagerFragmentModule(fragmentModule: IssuePagerModule): Builder

        fun fragment(issuePagerFragment: IssuePagerFragment): Builder

        fun build(): StorytellingComponent
    }
}
