/*
 * When this TrackedFragment is attached to a context that provides the activity component, it
 * passes itself to that component's inject. It holds five injected services, among them the
 * entitlement login view model factory and a JavaScript interface factory, and it reports no
 * tracking parameters.
 */
package com.raltalor.purple.android.ui.entitlement

import android.content.res.Resources
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.kiosk.PurpleKioskContext
import com.raltalor.purple.android.menu.MenuManager
import com.raltalor.purple.android.ActivityComponent
import com.raltalor.purple.android.ui.ActionBarConfig
import com.raltalor.purple.android.ui.TrackedFragment
import com.raltalor.purple.android.ui.web.JavaScriptInterfaceFactory
import javax.inject.Inject

/**
 * With Resources.ID_NULL as the layout id, the base Fragment inflates no layout by itself.
 */
class HtmlEntitlementLoginFragment : TrackedFragment(Resources.ID_NULL) {

    @Inject
    lateinit var actionUrlManager: ActionUrlManager

    @Inject
    lateinit var appMenuManager: MenuManager

    /**
     * This property is typed as PurpleKioskContext, not the KioskContext held by BaseActivity and
     * AppInfoFragment.
     */
    @Inject
    lateinit var kioskContext: PurpleKioskContext

    @Inject
    lateinit var viewModelFactory: EntitlementLoginViewModelFactory

    @Inject
    lateinit var javaScriptInterfaceFactory: JavaScriptInterfaceFactory

    override val actionBarConfig = ActionBarConfig()

    override fun inject(component: ActivityComponent) = component.inject(this)

    override fun getTrackingParameters(): Map<String, String> = emptyMap()
}
