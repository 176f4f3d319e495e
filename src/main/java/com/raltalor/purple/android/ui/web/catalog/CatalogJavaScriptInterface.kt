package com.raltalor.purple.android.ui.web.catalog

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import catalogmodel.LocalPreviewIssue
import catalogmodel.PublicationFilterEntry
import catalogmodel.PublicationsQuery
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.ui.web.gson
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import webmodel.PublicationsOptions

/**
 * The JavaScript interface through which the app's catalog pages ask for publications, products,
 * metadata and the issues on the device. Each call names a callback id; the answer goes back to the
 * page in [webView] as `window.catalogCallback(callbackId, json)`, with `null` when there is none.
 */
class CatalogJavaScriptInterface(
    private val webView: WebView,
    private val repository: GraphQLCatalogRepository,
    private val dispatchers: DispatcherProvider,
    private val coroutineScope: CoroutineScope
) {

    companion object : logging.LoggerBase() {
        /** The name a web view adds this interface under. */
        const val NAME = "catalog"
    }

    /**
     * These internal accessors let the extension functions in this package reach the private
     * constructor values.
     */
    internal fun repository() = repository

    internal fun dispatchers() = dispatchers

    internal fun previewData(issue: LocalPreviewIssue) = repository.getPreviewContents(issue.id)

    internal fun localIssues() = repository.getLocalIssues()

    /** [params]: `{query: {filter, order}, selectedFilter: [{key, value}], pageSize, text, hasAccess, options}`. */
    @JavascriptInterface
    fun getPublications(callbackId: String, params: String) {
        TAG.debug(GetPublicationsLogMessage(callbackId, params))
        answer(callbackId) {
            // Malformed params throw here. The throw is caught in answer, which then sends null to
            // the page.
            val request = gson().fromJson(params, PublicationsParams::class.java)
            // A missing query becomes PublicationsQuery(), a missing filter an empty list, and a
            // missing hasAccess false. pageSize, text and options stay null.
            queryPublications(
                query = request.query ?: PublicationsQuery(),
                selectedFilter = request.selectedFilter.orEmpty(),
                pageSize = request.pageSize,
                text = request.text,
                hasAccess = request.hasAccess == true,
                options = request.options
            )
        }
    }

    /** [params]: `{order, pageSize, filter, pageIndex, text}`; what can't be read falls back to the defaults. */
    @JavascriptInterface
    fun getPublicationProducts(callbackId: String, params: String) = answer(callbackId) {
        loadPublicationProducts(params)
    }

    @JavascriptInterface
    fun getProducts(callbackId: String, productId: String?) {
        // A null, empty or blank id is answered with null, and the repository is not asked.
        if (productId.isNullOrBlank()) {
            TAG.warn(noProductIdMessage)
            answer(callbackId) { null }
        } else {
            answer(callbackId) { loadProducts(productId) }
        }
    }

    @JavascriptInterface
    fun getMetadata(callbackId: String) = answer(callbackId) { loadMetadata() }

    @JavascriptInterface
    fun getLocalIssues(callbackId: String) = answer(callbackId) { loadLocalIssues() }

    /**
     * The work is launched in coroutineScope, so the calling JavaScript thread returns at once.
     * Any exception other than cancellation is logged and answered with null, so the page's
     * callback still fires. Cancellation is rethrown so the scope can stop, and then no callback
     * is sent.
     */
    private fun answer(callbackId: String, result: suspend () -> Any?) {
        coroutineScope.launch {
            val json = try {
                gson().toJson(result())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                TAG.error(e) { "The catalog could not answer $callbackId" }
                "null"
            }
            // The id goes through toJson so that it arrives as a quoted, escaped string literal;
            // json is already JSON text. Example: id abc with an empty list gives
            // window.catalogCallback("abc", []).
            val script = "window.catalogCallback(${gson().toJson(callbackId)}, $json)"
            // WebView methods must run on the main thread, and this coroutine may be on another
            // one.
            Handler(Looper.getMainLooper()).post { webView.evaluateJavascript(script, null) }
        }
    }

    /**
     * Every field is nullable because Gson leaves a key that is absent from the JSON as null,
     * whatever the Kotlin type says.
     */
    private class PublicationsParams(
        val query: PublicationsQuery?,
        val selectedFilter: List<PublicationFilterEntry>?,
        val pageSize: Int?,
        val text: String?,
        val hasAccess: Boolean?,
        val options: PublicationsOptions?
    )
}
