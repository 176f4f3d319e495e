/*
 * Splash screen fragment that declares eleven injected lateinit services, shows no action bar and
 * reports no tracking parameters. Its inject override passes the fragment to the activity
 * component, and every field must be set that way, or through the static setters beside it, before
 * the fragment reads it; reading one unset throws.
 */
package com.raltalor.purple.android.ui.splash

import android.content.res.Resources
import com.raltalor.purple.android.ActivityComponent
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.consent.ConsentManagementPlatform
import com.raltalor.purple.android.core.startup.AppInitializationManager
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.kiosk.KioskContext
import com.raltalor.purple.android.resources.PurpleAppResourcesManager
import com.raltalor.purple.android.status.AppStatusChecker
import com.raltalor.purple.android.status.AppStatusManager
import com.raltalor.purple.android.ui.ActionBarConfig
import com.raltalor.purple.android.ui.TrackedFragment
import endpoints.EndpointConfig
import javax.inject.Inject
import onboarding.OnboardingManager

/**
 * Resources.ID_NULL is the platform's "no resource" id, handed to the base class constructor in
 * place of a real resource.
 */
class SplashFragment : TrackedFragment(Resources.ID_NULL) {

    @Inject
    lateinit var appStatusManager: AppStatusManager

    @Inject
    lateinit var actionUrlManager: ActionUrlManager

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var purpleAppResourcesManager: PurpleAppResourcesManager

    @Inject
    lateinit var kioskContext: KioskContext

    @Inject
    lateinit var appStatusChecker: AppStatusChecker

    @Inject
    lateinit var appInitializationManager: AppInitializationManager

    @Inject
    lateinit var consentManagementPlatform: ConsentManagementPlatform

    @Inject
    lateinit var onboardingManager: OnboardingManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var endpointConfig: EndpointConfig

    override val actionBarConfig = ActionBarConfig(isShowActionBar = false)

    /**
     * Delegates injection to the activity component's overload that takes a SplashFragment.
     */
    override fun inject(component: ActivityComponent) = component.inject(this)

    /**
     * An empty map: this screen adds no parameters of its own to tracking.
     */
    override fun getTrackingParameters(): Map<String, String> = emptyMap()
}
