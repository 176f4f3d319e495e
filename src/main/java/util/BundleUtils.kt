package util

import android.os.Bundle
import java.util.Objects

object BundleUtils {

    /**
     * True when both bundles hold the same keys with equal values; null counts as empty and
     * nested bundles are compared by content.
     */
    @Suppress("DEPRECATION")
    fun contentEquals(first: Bundle?, second: Bundle?): Boolean {
        val keys = first?.keySet().orEmpty()
        // Key sets are compared first. A non-empty key set here means both bundles are non-null,
        // so the !! below can't fail.
        if (keys != second?.keySet().orEmpty()) return false
        return keys.all { key ->
            val a = first!!.get(key)
            val b = second!!.get(key)
            // deepEquals also compares arrays by their contents.
            if (a is Bundle && b is Bundle) contentEquals(a, b) else Objects.deepEquals(a, b)
        }
    }
}
