package colors

import android.graphics.Color

object ColorParser {

    /**
     * The colour of a "#RRGGBB" or "#AARRGGBB" string; 0 for null or what doesn't parse.
     */
    fun parse(color: String?): Int {
        // Null, empty or whitespace-only input returns 0 without reaching the parser.
        if (color.isNullOrBlank()) return 0
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            0
        }
    }
}
