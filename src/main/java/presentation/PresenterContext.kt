package presentation

import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.bookmarks.ReadingProgressStore
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.presenter.ContentPresenter
import com.raltalor.purple.android.tracking.TrackingManager

/**
 * What the screens of one opened content share.
 */
interface PresenterContext {

    /**
     * All members are read-only, so screens can use the shared objects but not replace them.
     */
    val contentPresenter: ContentPresenter

    val trackingManager: TrackingManager

    /** The reading state of each issue, by content id. */
    val stateStore: ReadingProgressStore

    val configuration: ConfigurationManager

    val actionUrlManager: ActionUrlManager
}
