package context

import com.raltalor.purple.android.presenter.ContentPresenter
import presentation.PresenterContext

class PurplePresenterContext(override val contentPresenter: ContentPresenter) : PresenterContext
