package presentation

import com.raltalor.purple.android.presenter.ContentPresenter

/**
 * What the screens of one opened content share.
 */
interface PresenterContext {

    val contentPresenter: ContentPresenter
}
