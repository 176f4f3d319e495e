package com.raltalor.purple.android

import app.storytelling.MultiIssueContentPresenterComponent

/**
 * Only the members the landed screens call; the whole interface waits in pending/ (issue 20).
 */
interface ActivityComponent {

    fun multiIssueContentPresenterComponentBuilder(): MultiIssueContentPresenterComponent.Builder
}
