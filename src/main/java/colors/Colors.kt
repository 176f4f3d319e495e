package colors

import android.graphics.Color

/**
 * [color] with its red, green and blue scaled by [factor] (at most 255), alpha kept.
 */
fun color(color: Int, factor: Float): Int {
    // Channel 200 at factor 1.5 clamps to 255; negative factors give 0.
    fun scale(channel: Int) = (channel * factor).toInt().coerceIn(0, 255)
    return Color.argb(Color.alpha(color), scale(Color.red(color)), scale(Color.green(color)), scale(Color.blue(color)))
}
