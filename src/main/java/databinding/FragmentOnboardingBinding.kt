/*
 * Binds the onboarding layout's root and its PurpleWebView. bind() is the only way to build one,
 * since the constructor is private.
 */
package databinding

import android.view.View
import com.raltalor.purple.android.ui.web.PurpleWebView
import com.raltalor.purple.android.R

/**
 * The view binding of layout/fragment_onboarding.xml.
 */
class FragmentOnboardingBinding private constructor(val root: View, val webView: PurpleWebView) {

    companion object {
        /**
         * Lets Java call bind(view) without going through Companion. A layout lacking the webView
         * id throws an exception that names it.
         */
        @JvmStatic
        fun bind(view: View): FragmentOnboardingBinding = FragmentOnboardingBinding(
            view,
            view.findViewById(R.id.webView) ?: throw NullPointerException("Missing required view with ID: webView")
        )
    }
}
