/*
 * Web view that needs initialize before it loads pages: the call enables JavaScript and DOM
 * storage, adds the context's JavaScript interfaces and installs a client that loads web-scheme
 * URLs normally while sending every other URL to the action URL manager on the view's lifecycle
 * scope.
 */
package com.raltalor.purple.android.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.actionurls.createActionUrl
import kotlinx.coroutines.launch
import logging.LoggerBase

/**
 * The app's web view: its pages run JavaScript, and the URLs they open that are not web pages are
 * action URLs, handed to [actionUrlManager].
 */
class PurpleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    lateinit var actionUrlManager: ActionUrlManager

    @SuppressLint("SetJavaScriptEnabled")
    fun initialize(context: PurpleWebViewContext) {
        actionUrlManager = context.actionUrlManager
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Interfaces added here reach only pages loaded after this call, so initialize must run
        // before loadUrl.
        context.javaScriptInterfaces(this).forEach { (name, javaScriptInterface) -> addJavascriptInterface(javaScriptInterface, name) }
        webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.substringBefore(':').lowercase() in WEB_SCHEMES) {
                    return false
                }
                TAG.debug { "Action url $url" }
                // Without a lifecycle owner on the view tree the action URL is dropped, yet true
                // is still returned, so nothing loads either.
                ViewTreeLifecycleOwner.get(this@PurpleWebView)?.lifecycleScope?.launch {
                    actionUrlManager.handleActionUrl(createActionUrl(url))
                }
                return true
            }
        }
    }

    companion object : LoggerBase() {
        private val WEB_SCHEMES = setOf("http", "https", "file", "about", "data", "javascript")
    }
}
