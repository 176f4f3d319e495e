package onboarding

import android.webkit.JavascriptInterface

/**
 * Added to the onboarding page as `_onboarding`. The page calls it off the main thread.
 */
class OnboardingJavascriptInterface(private val listener: OnboardingListener) {

    @JavascriptInterface
    fun closeOnboarding(showAgain: Boolean) {
        // Runs on the page's calling thread, so the listener is called off the main thread too.
        listener.closeOnboarding(showAgain)
    }
}
