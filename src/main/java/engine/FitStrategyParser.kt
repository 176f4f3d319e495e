package engine

import com.raltalor.purple.storytellingengine.android.EngineConfig.ContentsFitStrategy

/**
 * Surrounding spaces are dropped before matching. A name that is no constant, such as "", throws
 * IllegalArgumentException from valueOf.
 */
object FitStrategyParser {

    /**
     * The strategy named by [value], in any case ("width", "height", "page").
     */
    fun parse(value: String): ContentsFitStrategy = ContentsFitStrategy.valueOf(value.trim().uppercase())
}
