/*
 * Fragment whose view is a plain WebView that loads the url argument, if there is one.
 */
package com.raltalor.purple.android.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * The in-app web screen: shows the page its arguments name.
 */
class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        // With no url argument nothing loads; when it is present, fromBundle reads it again along
        // with the other arguments.
        arguments?.getString("url")?.let { webView.loadUrl(WebFragmentArgs.fromBundle(requireArguments()).url) }
        return webView
    }
}
