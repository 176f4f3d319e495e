/*
 * This TrackedFragment receives three injected services when it is attached to a context that
 * provides the activity component. Its inject override hands the fragment to that component, and
 * it reports an empty tracking parameter map.
 */
package com.raltalor.purple.android.ui.about

import android.content.res.Resources
import com.raltalor.purple.android.kiosk.KioskContext
import com.raltalor.purple.android.menu.MenuManager
import com.raltalor.purple.android.ActivityComponent
import com.raltalor.purple.android.ui.ActionBarConfig
import com.raltalor.purple.android.ui.TrackedFragment
import javax.inject.Inject
import presentation.PresenterManager

/**
 * Because Resources.ID_NULL is passed as the layout id, the base Fragment inflates no layout in
 * onCreateView.
 */
class AppInfoFragment : TrackedFragment(Resources.ID_NULL) {

    @Inject
    lateinit var kioskContext: KioskContext

    @Inject
    lateinit var presenterRegistry: PresenterManager

    @Inject
    lateinit var appMenuManager: MenuManager

    override val actionBarConfig = ActionBarConfig()

    override fun inject(component: ActivityComponent) = component.inject(this)

    override fun getTrackingParameters(): Map<String, String> = emptyMap()
}
