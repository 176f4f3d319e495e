/*
 * Declares the activity-level injection contract: an inject method for MainActivity and for each
 * fragment, dialog fragment and settings preference that needs its dependencies filled, plus
 * access to the builder of the multi-issue content presenter component. A nested factory receives
 * the MainActivity through activity() and then produces the component with build().
 * ComponentProvider.activityComponent() is the accessor that hands such a component to callers.
 */
package com.raltalor.purple.android

import com.raltalor.purple.android.cmp.PrivacyManagerDialogFragment
import com.raltalor.purple.android.ui.DefaultStorageMissingDialogFragment
import com.raltalor.purple.android.ui.ExternalStorageFoundDialogFragment
import com.raltalor.purple.android.ui.about.AppInfoFragment
import com.raltalor.purple.android.ui.entitlement.HtmlEntitlementLoginFragment
import com.raltalor.purple.android.ui.menu.AppMenuFragment
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragment
import com.raltalor.purple.android.ui.settings.DeleteContentPreference
import com.raltalor.purple.android.ui.settings.DeleteContentProgressDialogFragment
import com.raltalor.purple.android.ui.settings.IssueCleanupIssueCountPreference
import com.raltalor.purple.android.ui.settings.IssueCleanupPreference
import com.raltalor.purple.android.ui.settings.MoveContentPreference
import com.raltalor.purple.android.ui.settings.MoveContentProgressDialogFragment
import com.raltalor.purple.android.ui.settings.StorageDialogFragment
import com.raltalor.purple.android.ui.settings.SettingsFragment
import com.raltalor.purple.android.ui.settings.IssueDeleteDialogFragment
import com.raltalor.purple.android.ui.settings.StoragePreference
import com.raltalor.purple.android.ui.settings.TrackingPreference
import com.raltalor.purple.android.ui.splash.AppStatusErrorDialogFragment
import com.raltalor.purple.android.ui.splash.SplashDialogFragment
import com.raltalor.purple.android.ui.splash.SplashFragment
import com.raltalor.purple.android.ui.web.WebFragment
import app.storytelling.MultiIssueContentPresenterComponent

interface ActivityComponent {

    /**
     * Hands out the builder for MultiIssueContentPresenterComponent; its configuration steps
     * belong to that builder.
     */
    fun multiIssueContentPresenterComponentBuilder(): MultiIssueContentPresenterComponent.Builder

    /**
     * Each inject overload is chosen by the static type of its argument, so a new screen class
     * needs its own overload here before it can be injected.
     */
    fun inject(activity: MainActivity)

    fun inject(fragment: SplashFragment)

    fun inject(fragment: WebFragment)

    fun inject(fragment: HtmlEntitlementLoginFragment)

    fun inject(fragment: SettingsFragment)

    fun inject(privacyManagerDialogFragment: PrivacyManagerDialogFragment)

    fun inject(fragment: HtmlOnboardingFragment)

    fun inject(fragment: AppInfoFragment)

    fun inject(dialogFragment: SplashDialogFragment)

    fun inject(dialogFragment: StorageDialogFragment)

    fun inject(dialogFragment: IssueDeleteDialogFragment)

    fun inject(dialogFragment: DeleteContentProgressDialogFragment)

    fun inject(dialogFragment: AppStatusErrorDialogFragment)

    fun inject(dialogFragment: DefaultStorageMissingDialogFragment)

    fun inject(dialogFragment: ExternalStorageFoundDialogFragment)

    /**
     * Settings preferences get their own overloads, so each can be injected directly instead of
     * receiving values from its fragment.
     */
    fun inject(preference: MoveContentPreference)

    fun inject(preference: MoveContentProgressDialogFragment)

    fun inject(preference: StoragePreference)

    fun inject(preference: DeleteContentPreference)

    fun inject(preference: IssueCleanupIssueCountPreference)

    fun inject(preference: IssueCleanupPreference)

    fun inject(preference: TrackingPreference)

    fun inject(fragment: AppMenuFragment)

    /**
     * Builder-style factory: supply the activity first, then call build().
     */
    interface ActivityComponentFactory {
        fun build(): ActivityComponent

        // Returns a factory, so the call can be chained straight into build().
        fun activity(activity: MainActivity): ActivityComponentFactory
    }
}
