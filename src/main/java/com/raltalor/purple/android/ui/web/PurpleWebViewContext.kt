package com.raltalor.purple.android.ui.web

import android.webkit.WebView
import com.raltalor.purple.android.actionurls.ActionUrlManager

/**
 * What the app's web views are set up with: the manager that handles the action URLs their pages
 * open, and the JavaScript interfaces (by name) their pages call.
 */
open class PurpleWebViewContext(val actionUrlManager: ActionUrlManager) {

    /**
     * Subclasses override this to give a web view its interfaces. By default a web view gets none.
     * Each key is the name its page calls the interface by.
     */
    open fun javaScriptInterfaces(webView: WebView): Map<String, Any> = emptyMap()
}
