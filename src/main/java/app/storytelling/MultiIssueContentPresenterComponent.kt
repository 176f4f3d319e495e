/*
 * Injection component for the multi-issue presenter fragment. Its builder takes the open-content
 * parameters and presenter name, both nullable, before build, and the component also hands out
 * content-loader subcomponent builders.
 */
package app.storytelling

import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragment

interface MultiIssueContentPresenterComponent {

    fun inject(fragment: MultiIssueContentPresenterFragment)

    fun contentLoaderComponentBuilder(): ContentLoaderComponent.Builder

    interface Builder {

        fun openContentParams(params: OpenContentParams?): Builder

        fun contentPresenterName(contentPresenterName: String?): Builder

        fun build(): MultiIssueContentPresenterComponent
    }
}
