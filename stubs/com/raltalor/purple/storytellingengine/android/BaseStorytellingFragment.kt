/*
 * Stand-in for the storytelling engine's BaseStorytellingFragment (com.raltalor.purple.storytellingengine,
 * the maker's own page renderer, which is not served). It does not render stories: it shows the page's
 * entry file plainly in a WebView inside the configured container and calls the engine callbacks in
 * their order: onStart, onEngineViewAttached, onLoaded, onReady (onError instead when loading fails),
 * and onEngineViewDestroyed when the view goes. A jump to an element scrolls it into view by script.
 */
package com.raltalor.purple.storytellingengine.android

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import org.json.JSONObject
import com.raltalor.purple.storytellingengine.android.widget.StorytellingWidgetController
import com.raltalor.purple.storytellingengine.android.widget.action.WidgetAction
import com.raltalor.purple.storytellingengine.android.widget.stage.JumpToElementAlignment
import com.raltalor.purple.android.R
import widgets.PageWidget

abstract class BaseStorytellingFragment<T : BaseStorytellingFragment.BaseConfigArguments> : Fragment() {

    lateinit var configArguments: T
        private set

    private var webView: WebView? = null

    private var loadingIndicator: View? = null

    private var pendingJump: Pair<String, JumpToElementAlignment>? = null

    private var isLoaded = false

    protected abstract fun createArgumentsObject(arguments: Bundle): T

    protected abstract fun createEngineConfig(): EngineConfig

    protected abstract fun getEntryFileName(): String

    protected open fun isLoadingIndicatorEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configArguments = createArgumentsObject(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.storytelling_engine_fragment, container, false)
        loadingIndicator = rootView.findViewById<View>(R.id.storytelling_loading).apply {
            visibility = if (isLoadingIndicatorEnabled()) View.VISIBLE else View.GONE
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = createEngineConfig()
        val engine = StorytellingEngine(config)
        onStart(engine)

        val webView = WebView(requireContext())
        config.javascriptInterfaces.forEach { (name, factory) -> webView.addJavascriptInterface(factory(webView), name) }
        view.findViewById<ViewGroup>(config.containerId).addView(webView)
        this.webView = webView
        onEngineViewAttached()

        val fileName = getEntryFileName()
        try {
            webView.loadUrl(config.baseUrl + fileName)
            config.rawResources.forEach { id ->
                webView.evaluateJavascript(resources.openRawResource(id).bufferedReader().use { it.readText() }, null)
            }
        } catch (e: Exception) {
            engine.log.add(e.toString())
            onError(fileName, e)
            return
        }
        isLoaded = true
        pendingJump?.let { (elementId, alignment) -> jumpToElement(elementId, alignment) }
        onLoaded(fileName, engine)
        engine.widgetController = StorytellingWidgetController(PageWidget(null))
        onReady(engine)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveEngineState(outState)
    }

    override fun onDestroyView() {
        webView?.let { (it.parent as ViewGroup?)?.removeView(it) }
        webView = null
        isLoaded = false
        onEngineViewDestroyed()
        super.onDestroyView()
    }

    /**
     * Scrolls the element with [elementId] into view; before the page has loaded, once it has.
     */
    fun jumpToElement(elementId: String, alignment: JumpToElementAlignment) {
        val webView = webView
        if (webView == null || !isLoaded) {
            pendingJump = elementId to alignment
            return
        }
        pendingJump = null
        webView.evaluateJavascript(
            "document.getElementById(${JSONObject.quote(elementId)})?.scrollIntoView({block: '${alignment.block}', inline: '${alignment.inline}'})", null
        )
    }

    /** Fills [rect] with the part of the page that shows on screen (empty when none does). */
    fun updateVisibleArea(rect: Rect) {
        if (webView?.getGlobalVisibleRect(rect) != true) rect.setEmpty()
    }

    fun hideLoadingIndicator() {
        loadingIndicator?.visibility = View.GONE
    }

    open fun onStart(storytellingEngine: StorytellingEngine) {}

    open fun onLoaded(filename: String, storytellingEngine: StorytellingEngine) {}

    open fun onReady(storytellingEngine: StorytellingEngine) {}

    open fun onError(filename: String, e: Throwable) {}

    open fun onEngineViewAttached() {}

    open fun onEngineViewDestroyed() {}

    open fun saveEngineState(outState: Bundle) {}

    open fun onAction(action: WidgetAction) {}

    open class BaseConfigArguments {

        constructor()

        constructor(@Suppress("UNUSED_PARAMETER") arguments: Bundle)

        open fun toBundle(): Bundle = Bundle()
    }
}
