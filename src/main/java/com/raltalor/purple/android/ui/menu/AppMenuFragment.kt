/*
 * This TrackedFragment is injected through the activity component when it is attached. It holds
 * the menu manager, the resources manager, the action URL manager and a ViewModelFactory typed to
 * AppMenuFragmentViewModel. It reports an empty, read-only tracking parameter map and uses a
 * default ActionBarConfig created along with the fragment.
 */
package com.raltalor.purple.android.ui.menu

import android.content.res.Resources
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.menu.MenuManager
import com.raltalor.purple.android.resources.PurpleAppResourcesManager
import com.raltalor.purple.android.ActivityComponent
import com.raltalor.purple.android.ui.ActionBarConfig
import com.raltalor.purple.android.ui.TrackedFragment
import javax.inject.Inject
import storytelling.ViewModelFactory

class AppMenuFragment : TrackedFragment(Resources.ID_NULL) {

    @Inject
    lateinit var appMenuManager: MenuManager

    @Inject
    lateinit var purpleAppResourcesManager: PurpleAppResourcesManager

    @Inject
    lateinit var actionUrlManager: ActionUrlManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AppMenuFragmentViewModel>

    override val actionBarConfig = ActionBarConfig()

    override fun inject(component: ActivityComponent) = component.inject(this)

    override fun getTrackingParameters(): Map<String, String> = emptyMap()
}
