/*
 * Hosts a storytelling engine view for one Content item, with its settings read from the fragment
 * arguments through ConfigArguments. onCreateView adds an optional preview banner and the
 * background color. createEngineConfig extends the subclass's base config with a fit strategy, a
 * raw resource and a "_metadata" JavaScript interface filled with page data. The engine callbacks
 * (attached, ready, loaded, error, forwarded actions) are passed to the parent fragment when it
 * implements StorytellingHost or StorytellingViewListener. In test builds with content protection
 * enabled, a dialog shows the collected engine log once. State saving can be switched off through
 * setSkipStateSave.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import colors.ColorParser
import com.google.common.base.Function
import com.google.common.base.Joiner
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundleUtils
import com.raltalor.purple.android.ui.web.metadata.MetadataJavascriptInterface
import com.raltalor.purple.storytellingengine.android.BaseStorytellingFragment
import com.raltalor.purple.storytellingengine.android.BaseStorytellingFragment.BaseConfigArguments
import com.raltalor.purple.storytellingengine.android.EngineConfig
import com.raltalor.purple.storytellingengine.android.StorytellingEngine
import com.raltalor.purple.storytellingengine.android.StorytellingLog
import com.raltalor.purple.storytellingengine.android.widget.action.WidgetAction
import util.BundleUtils
import engine.FitStrategyParser
import host.StorytellingHost
import host.StorytellingViewListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import metadata.MetadataProvider
import logging.LoggerBase
import com.raltalor.purple.android.R
import styling.ViewStyling
import urls.UrlUtils
import webinterface.WebInterfaceOptions
import widgets.PageWidget

abstract class StorytellingFragment : BaseStorytellingFragment<StorytellingFragment.ConfigArguments>() {

    /**
     * Set only by addPreviewBanner and null otherwise, so onResume and onEngineViewAttached use
     * safe calls on it.
     */
    private var previewBanner: View? = null

    /**
     * Set in onCreateView and cleared in onEngineViewDestroyed; onReady dereferences it with !!.
     */
    private var backgroundView: View? = null

    /**
     * When true, onSaveInstanceState skips the base implementation, so nothing is written to the
     * outgoing Bundle.
     */
    private var skipStateSave = false

    /**
     * Makes sure the log dialog is scheduled at most once per fragment instance, even if the
     * engine calls onStart again.
     */
    private val started = AtomicBoolean()

    @Suppress("RestrictedApi")
    val content: Content?
        get() = configArguments.content

    protected abstract fun createBaseEngineConfig(): EngineConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view is cast to ViewGroup because the preview banner is added to it as a child.
        val rootView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup?
        val arguments = configArguments
        // Arguments without ARGUMENT_CONTENT fail here with a NullPointerException.
        val content = arguments.content!!
        // The banner is added only when the content is a preview and the caller also set
        // isPreviewContent in the arguments.
        if (content.isPreviewContent && arguments.isPreviewContent) {
            addPreviewBanner(inflater, rootView!!)
        }

        @Suppress("RestrictedApi")
        val backgroundView = rootView!!.findViewById<View>(R.id.storytelling_background).apply {
            // If no background color argument was given, this is 0, a fully transparent color int;
            // onReady may replace it later with the zoom page color.
            setBackgroundColor(arguments.backgroundColor)
        }
        this.backgroundView = backgroundView

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewStyling.applyColor(view, R.color.storytelling_color)
    }

    private fun addPreviewBanner(inflater: LayoutInflater, rootView: ViewGroup) {
        val isPurchasedContent = configArguments.isPurchasedContent
        // attachToRoot is false, so inflate returns the banner view itself, which is added to the
        // root explicitly below.
        val previewBanner: View = inflater.inflate(
            R.layout.storytelling_preview_banner,
            rootView,
            false
        )

        previewBanner.findViewById<TextView>(R.id.preview_banner_text).apply {
            setText(if (isPurchasedContent) R.string.preview_banner_text_purchased else R.string.preview_banner_text)
        }

        previewBanner.findViewById<Button>(R.id.preview_banner_close).apply {
            // Closing only hides the banner; it stays in the hierarchy, and onResume makes it visible
            // again for preview content.
            setOnClickListener { previewBanner.visibility = View.GONE }
            setText(if (isPurchasedContent) R.string.preview_banner_close_purchased else R.string.preview_banner_close)
        }

        previewBanner.findViewById<Button>(R.id.preview_banner_action).apply {
            setText(if (isPurchasedContent) R.string.preview_banner_action_purchased else R.string.preview_banner_action)
            setOnClickListener {
                // If the parent does not implement StorytellingHost, a tap on the action button
                // does nothing.
                val parentFragment = parentFragment
                if (parentFragment is StorytellingHost) {
                    parentFragment.onPreviewBannerAction(isPurchasedContent)
                }
            }
        }

        // It is added as the last child, so it draws above the earlier children;
        // onEngineViewAttached brings it forward again once the engine view exists.
        rootView.addView(previewBanner)
        this.previewBanner = previewBanner
    }

    override fun createArgumentsObject(arguments: Bundle): ConfigArguments {
        return ConfigArguments(arguments)
    }

    protected abstract fun createMetadataProvider(): MetadataProvider

    override fun onResume() {
        super.onResume()

        // A banner the user closed earlier is shown again on every resume of preview content.
        val isPreviewContent = configArguments.content!!.isPreviewContent
        if (isPreviewContent) {
            previewBanner?.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (!skipStateSave) {
            super.onSaveInstanceState(outState)
        }
    }

    private fun showLogDialog(logs: List<StorytellingLog.LogMessage>) {
        val context = requireContext()
        // The messages are separated by a newline and "- ", and null message texts are dropped.
        // For example, the texts a, null and b join to "a\n- b".
        val joiner = Joiner.on("\n- ").skipNulls()
        val contents = joiner.join(logs.map { LogMessageToString().apply(it) })

        AlertDialog.Builder(context, R.style.StorytellingLogDialog)
            .setMessage(getString(R.string.storytelling_log_message, contents))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Guava Function that maps a log entry to its message text; a null entry maps to null, which
     * the joiner then skips.
     */
    class LogMessageToString : Function<StorytellingLog.LogMessage, String> {

        override fun apply(input: StorytellingLog.LogMessage?): String? {
            return input?.message
        }
    }

    override fun createEngineConfig(): EngineConfig {
        // Starts from a builder derived from the subclass's base config, so the settings below are
        // added to it.
        val configBuilder = createBaseEngineConfig().newBuilder()

        val arguments = configArguments
        // Throws IllegalArgumentException when no content is set.
        val content = requireNotNull(arguments.content)

        // The fit strategy is overridden only for a non-blank value; otherwise the base config's
        // strategy applies.
        if (!content.contentsFitStrategy.isNullOrBlank()) {
            configBuilder.setContentsFitStrategy(FitStrategyParser.parse(content.contentsFitStrategy))
        }

        configBuilder.addRawResource(R.raw.storytelling_engine_resource)

        // The factory receives the WebView and builds a new metadata provider and interface on
        // every call.
        configBuilder.addJavascriptInterface("_metadata") { webView: WebView ->
            val metadataProvider: MetadataProvider = createMetadataProvider()
            val metadataInterface = MetadataJavascriptInterface(webView, WebInterfaceOptions(), metadataProvider)

            metadataInterface.addMetadata("page_id", content.id)
            metadataInterface.addMetadata("page_alias", content.alias)
            metadataInterface.addMetadata("page_title", ContentBundleUtils.getTitle(content.titles))
            // For example, a page index of 3 is exposed as the string "3".
            metadataInterface.addMetadata("page_index", content.pageIndex.toString())
            // Only the last path segment is used, so a target URL ending in /pages/p1.html gives
            // "p1.html".
            metadataInterface.addMetadata("page_filename", Uri.parse(content.targetUrl).lastPathSegment)

            // Caller metadata is added after the fixed page_* keys. Bundle.getString returns null
            // for a value that is not a String.
            arguments.contentMetadata.run {
                keySet().forEach {
                    val metadataValue = getString(it)
                    metadataInterface.addMetadata(it!!, metadataValue)
                }
            }

            metadataInterface
        }

        // The engine view is placed into this container from the fragment layout.
        configBuilder.setContainerId(R.id.storytelling_container)

        return configBuilder.build()
    }

    @Suppress("RestrictedApi")
    override fun getEntryFileName(): String {
        val content = configArguments.content!!
        return UrlUtils.getFileName(content.targetUrl)
    }

    override fun onEngineViewAttached() {
        super.onEngineViewAttached()

        // Keeps the preview banner above the newly attached engine view.
        previewBanner?.bringToFront()

        val parentFragment = parentFragment
        if (parentFragment is StorytellingViewListener) {
            parentFragment.onStorytellingViewAttached(this)
        }
    }

    override fun onEngineViewDestroyed() {
        super.onEngineViewDestroyed()

        backgroundView = null
    }

    override fun saveEngineState(outState: Bundle) {
        // do nothing (we handle the save state with onSaveInstanceState)
    }

    override fun onAction(action: WidgetAction) {
        // Only forwarded actions reach the host, and the base class handles every action
        // afterwards in any case.
        if (action.isForwardedToParent) {
            val parentFragment = parentFragment
            if (parentFragment is StorytellingHost) {
                parentFragment.onStorytellingAction(action)
            }
        }
        super.onAction(action)
    }

    override fun onStart(storytellingEngine: StorytellingEngine) {
        TAG.info("onStart[storytellingEngine={}]", storytellingEngine)
        super.onStart(storytellingEngine)

        // Content counts as secure unless the content_protection_disabled resource is true.
        val isContentSecure = !resources.getBoolean(R.bool.content_protection_disabled)
        val isTest = "test".equals(
            resources.getString(R.string.build_environment),
            ignoreCase = true
        )

        // compareAndSet runs first, so the first onStart sets the flag even in a non-test build,
        // and no later call can schedule the dialog.
        if (started.compareAndSet(false, true) && isTest && isContentSecure) {
            val log = storytellingEngine.log
            // launchWhenStarted suspends the block while the lifecycle is below STARTED, so the
            // dialog is not shown while the fragment is stopped.
            lifecycleScope.launchWhenStarted {
                // Wait a second before the collected log messages are read
                delay(1000)

                val logMessages = log.logMessages
                // With no collected messages, no dialog is shown.
                if (logMessages.isNotEmpty()) {
                    showLogDialog(logMessages)
                }
            }
        }
    }

    override fun onReady(storytellingEngine: StorytellingEngine) {
        super.onReady(storytellingEngine)

        val storytellingWidgetController = storytellingEngine.widgetController
        // The widget controller must be set and its widget must be a PageWidget; otherwise this
        // line throws.
        val pageWidget = storytellingWidgetController!!.widget as PageWidget
        val zoomPage = pageWidget.zoomPage
        if (zoomPage != null) {
            val color = ColorParser.parse(zoomPage.backgroundColor)
            // A parsed value of 0 keeps the background color from the arguments.
            if (color != 0) {
                backgroundView!!.setBackgroundColor(color)
            }
        }

        // The loading indicator is hidden before the host is told that the engine is ready.
        hideLoadingIndicator()

        val parentFragment = parentFragment
        if (parentFragment is StorytellingHost) {
            parentFragment.onStorytellingReady()
        }
    }

    override fun onError(filename: String, e: Throwable) {
        super.onError(filename, e)

        val parentFragment = parentFragment
        if (parentFragment is StorytellingHost) {
            parentFragment.onStorytellingError()
        }
    }

    override fun onLoaded(filename: String, storytellingEngine: StorytellingEngine) {
        super.onLoaded(filename, storytellingEngine)

        val parentFragment = parentFragment
        if (parentFragment is StorytellingHost) {
            parentFragment.onStorytellingLoaded()
        }
    }

    override fun isLoadingIndicatorEnabled(): Boolean {
        // Read by the base fragment to decide whether to show a loading indicator.
        return configArguments.isLoadingIndicator
    }

    /**
     * Custom [BaseConfigArguments] implementation which adds support for additional custom config parameters relevant for the [StorytellingFragment].
     */
    class ConfigArguments : BaseConfigArguments {
        /**
         * The [Content] this [StorytellingFragment] is linked to.
         */
        var content: Content? = null
            private set

        /**
         * A flag indicating whether a loading indicator should be visible or not.
         */
        var isLoadingIndicator = true
            private set

        /**
         * The page relevant metadata, which is passed to the metadata javascript interface of the [StorytellingFragment].
         */
        val contentMetadata = Bundle()

        /**
         * The background color the [StorytellingFragment] should use.
         */
        var backgroundColor = 0

        /**
         * The preview banner needs this flag and also content.isPreviewContent to be true.
         */
        var isPreviewContent = false

        /**
         * A flag indicating whether the content has been purchased.
         */
        var isPurchasedContent = false

        /**
         * Creates arguments with the field defaults: no content, loading indicator on, background
         * color 0, no preview and no purchase.
         */
        constructor()

        /**
         * @param arguments the [Bundle] instance the config dimensions of this [ConfigArguments] should be read from.
         */
        internal constructor(arguments: Bundle) : super(arguments) {
            content = arguments.getParcelable(ARGUMENT_CONTENT)
            // Unlike the field default of true, a Bundle without this key gives false.
            isLoadingIndicator = arguments.getBoolean(ARGUMENT_LOADING_INDICATOR)
            backgroundColor = arguments.getInt(ARGUMENT_BACKGROUND_COLOR, 0)
            isPreviewContent = arguments.getBoolean(ARGUMENT_PREVIEW_CONTENT, false)
            contentMetadata.clear()
            // The metadata is copied into this object's own Bundle rather than keeping a reference
            // to the argument Bundle.
            contentMetadata.putAll(arguments.getBundle(ARGUMENT_CONTENT_METADATA))
            isPurchasedContent = arguments.getBoolean(ARGUMENT_PURCHASED_CONTENT, false)
        }

        /**
         * Writes every field under the same keys the Bundle constructor reads, so toBundle and
         * ConfigArguments(bundle) give back equal values.
         */
        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putParcelable(ARGUMENT_CONTENT, content)
            bundle.putBoolean(ARGUMENT_LOADING_INDICATOR, isLoadingIndicator)
            bundle.putInt(ARGUMENT_BACKGROUND_COLOR, backgroundColor)
            bundle.putBoolean(ARGUMENT_PREVIEW_CONTENT, isPreviewContent)
            bundle.putBundle(ARGUMENT_CONTENT_METADATA, contentMetadata)
            bundle.putBoolean(ARGUMENT_PURCHASED_CONTENT, isPurchasedContent)
            return bundle
        }

        /**
         * @param content the [Content] this [StorytellingFragment] is linked to.
         */
        fun setContent(content: Content?): ConfigArguments {
            // Returns this, so the call can be chained; the other setters do not return anything.
            this.content = content
            return this
        }

        /**
         * @param contentMetadata the page relevant metadata.
         */
        fun setContentMetadata(contentMetadata: Bundle) {
            // The entries are copied, so later puts into the caller's Bundle do not change these
            // arguments.
            this.contentMetadata.clear()
            this.contentMetadata.putAll(contentMetadata)
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            val that = o as ConfigArguments
            // The flags and the color are compared first, then the content, and then the metadata
            // through BundleUtils.contentEquals, because Bundle has no value equality of its own.
            return if (isLoadingIndicator != that.isLoadingIndicator) false else if (isPreviewContent != that.isPreviewContent) false else if (isPurchasedContent != that.isPurchasedContent) false else if (backgroundColor != that.backgroundColor) false else content == that.content && BundleUtils.contentEquals(contentMetadata, that.contentMetadata)
        }

        override fun hashCode(): Int {
            var result = content?.hashCode() ?: 0
            result = 31 * result + if (isLoadingIndicator) 1 else 0
            result = 31 * result + if (isPreviewContent) 1 else 0
            // Bundle does not override hashCode, so only the metadata keys, which equals compares
            // too, go into the hash.
            result = 31 * result + contentMetadata.keySet().hashCode()
            result = 31 * result + if (isPurchasedContent) 1 else 0
            result = 31 * result + backgroundColor
            return result
        }

        internal companion object {
            /**
             * These keys are shared by the Bundle constructor and toBundle; changing one breaks
             * reading of Bundles that were written earlier.
             */
            const val ARGUMENT_CONTENT = "ARGUMENT_CONTENT"
            const val ARGUMENT_LOADING_INDICATOR = "ARGUMENT_LOADING_INDICATOR"
            const val ARGUMENT_BACKGROUND_COLOR = "ARGUMENT_BACKGROUND_COLOR"
            const val ARGUMENT_PREVIEW_CONTENT = "ARGUMENT_PREVIEW_CONTENT"
            const val ARGUMENT_CONTENT_METADATA = "ARGUMENT_CONTENT_METADATA"
            const val ARGUMENT_PURCHASED_CONTENT = "ARGUMENT_PURCHASED_CONTENT"
        }
    }

    /**
     * Set this before the fragment's state is saved; onSaveInstanceState reads it at that point.
     */
    fun setSkipStateSave(skipStateSave: Boolean) {
        this.skipStateSave = skipStateSave
    }

    companion object : LoggerBase() {
    }
}
