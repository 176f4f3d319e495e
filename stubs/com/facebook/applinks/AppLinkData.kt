// Stand-in for the Facebook SDK's app links module (com.facebook.android:facebook-applinks), which
// isn't served here: the deferred app link lookup. Facebook's servers can't be asked here, so it
// answers that the install has no deferred app link.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData private constructor(val targetUri: Uri?) {

    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {

        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            // Answers at once on the caller's thread; Facebook's answers later on a background
            // thread.
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}
