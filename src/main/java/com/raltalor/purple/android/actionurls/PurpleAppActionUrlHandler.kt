/*
 * Keeps the main activity, the action URL manager, the configuration, the feedback email helper
 * and the dispatchers it is built with as private properties.
 */
package com.raltalor.purple.android.actionurls

import com.raltalor.purple.android.MainActivity
import com.raltalor.purple.android.config.ConfigurationManager
import com.raltalor.purple.android.feedback.FeedbackEmailHelper
import dispatchers.DispatcherProvider

class PurpleAppActionUrlHandler(
    private val mainActivity: MainActivity,
    private val actionUrlManager: ActionUrlManager,
    private val configValues: ConfigurationManager,
    private val feedbackEmailHelper: FeedbackEmailHelper,
    private val dispatchers: DispatcherProvider
)
