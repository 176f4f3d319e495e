// Stand-in for the Adjust SDK's deferred deep link callback (not served here).
package com.adjust.sdk

import android.net.Uri

interface OnDeeplinkResponseListener {

    /**
     * Returns whether the SDK is to open the deep link itself.
     */
    fun launchReceivedDeeplink(deeplink: Uri): Boolean
}
