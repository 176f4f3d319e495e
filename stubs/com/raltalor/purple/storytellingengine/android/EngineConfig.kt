/*
 * Stand-in for the storytelling engine's EngineConfig and its builder (the maker's renderer, not
 * served): the container, fit strategy, raw resources and JavaScript interfaces of one page.
 */
package com.raltalor.purple.storytellingengine.android

import android.webkit.WebView

class EngineConfig(
    val baseUrl: String = "",
    val containerId: Int = 0,
    val contentsFitStrategy: ContentsFitStrategy = ContentsFitStrategy.WIDTH,
    val rawResources: List<Int> = emptyList(),
    val javascriptInterfaces: Map<String, (WebView) -> Any> = emptyMap()
) {

    fun newBuilder(): Builder = Builder(this)

    enum class ContentsFitStrategy { WIDTH, HEIGHT, PAGE }

    class Builder(private val config: EngineConfig) {
        private var containerId = config.containerId
        private var contentsFitStrategy = config.contentsFitStrategy
        private val rawResources = config.rawResources.toMutableList()
        private val javascriptInterfaces = config.javascriptInterfaces.toMutableMap()

        fun setContentsFitStrategy(strategy: ContentsFitStrategy) = apply { contentsFitStrategy = strategy }

        fun addRawResource(id: Int) = apply { rawResources += id }

        fun addJavascriptInterface(name: String, factory: (WebView) -> Any) = apply { javascriptInterfaces[name] = factory }

        fun setContainerId(id: Int) = apply { containerId = id }

        fun build() = EngineConfig(config.baseUrl, containerId, contentsFitStrategy, rawResources, javascriptInterfaces)
    }
}
