package com.raltalor.purple.android

import app.storytelling.MultiIssueContentPresenterComponent
import com.raltalor.purple.android.ui.onboarding.HtmlOnboardingFragment

/**
 * Only the members the landed screens call; the whole interface waits in pending/ (issue 20).
 */
interface ActivityComponent {

    fun inject(fragment: HtmlOnboardingFragment)

    fun multiIssueContentPresenterComponentBuilder(): MultiIssueContentPresenterComponent.Builder
}
