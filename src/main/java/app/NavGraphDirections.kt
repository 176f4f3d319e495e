/*
 * Builds the NavDirections for the graph's global web-fragment action. The returned object pairs
 * that action's id with a Bundle made by WebFragmentArgs from every argument given.
 */
package app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raltalor.purple.android.R
import com.raltalor.purple.android.ui.web.WebFragmentArgs
import com.raltalor.purple.android.web.WebFragmentContext

/**
 * The nav graph's global actions.
 */
object NavGraphDirections {

    fun actionGlobalWebFragment(
        url: String, title: String?, html: String, toolbarVisible: Boolean, reloadVisible: Boolean,
        navigationVisible: Boolean, titleVisible: Boolean, allowOpenExternally: Boolean, modal: Boolean,
        webFragmentContext: WebFragmentContext?
    ): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.action_global_web_fragment

        // The arguments are passed by position, so the order must match WebFragmentArgs'
        // constructor, or the boolean flags land in the wrong parameters. The Bundle is built
        // again on each getArguments() call.
        override fun getArguments(): Bundle = WebFragmentArgs(
            url, title, html, toolbarVisible, reloadVisible, navigationVisible, titleVisible, allowOpenExternally, modal,
            webFragmentContext
        ).toBundle()
    }
}
