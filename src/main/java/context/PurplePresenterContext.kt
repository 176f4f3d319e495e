/*
 * Passes its five constructor values straight through as the PresenterContext properties. The
 * reading progress store serves as stateStore. PurplePresenterContextFactory supplies these values
 * in constructor order.
 */
package context

import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.bookmarks.ReadingProgressStore
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.presenter.ContentPresenter
import com.raltalor.purple.android.tracking.TrackingManager
import presentation.PresenterContext

class PurplePresenterContext(
    override val trackingManager: TrackingManager,
    override val stateStore: ReadingProgressStore,
    override val contentPresenter: ContentPresenter,
    override val configuration: ConfigurationManager,
    override val actionUrlManager: ActionUrlManager
) : PresenterContext
