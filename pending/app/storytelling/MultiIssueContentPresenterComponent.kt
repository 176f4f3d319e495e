package app.storytelling

import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragment

/**
 * Injects MultiIssueContentPresenterFragment and exposes the content loader subcomponent.
 */
interface MultiIssueContentPresenterComponent {

    fun inject(fragment: MultiIssueContentPresenterFragment)

    fun getSubcomponent(): ContentLoaderComponent.Subcomponent

    interface Builder {

        /**
         * Params and presenter name may be null; the builder accepts them unchecked.
         */
        fun setParams(params: OpenContentParams?): Builder

        fun setContentPresenterName(contentPresenterName: String?): Builder

        fun build(): MultiIssueContentPresenterComponent
    }
}
