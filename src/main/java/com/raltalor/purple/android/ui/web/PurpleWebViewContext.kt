package com.raltalor.purple.android.ui.web

import com.raltalor.purple.android.actionurls.ActionUrlManager

/**
 * What the app's web views are set up with: the manager that handles the action URLs their pages
 * open.
 */
open class PurpleWebViewContext(val actionUrlManager: ActionUrlManager)
