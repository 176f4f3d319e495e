/*
 * Answers screen-size and header questions and converts dp values to whole pixels.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import com.raltalor.purple.android.PurpleActivity
import kotlin.math.roundToInt

object DeviceUtils {

    /** A phone-sized screen (small or normal screen layout). */
    fun isSmallScreen(context: Context?): Boolean {
        // A null context counts as a small screen, and the mask keeps only the size bits of
        // screenLayout.
        val layout = (context ?: return true).resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // Undefined, small and normal sizes pass; large and xlarge have higher constants and do
        // not.
        return layout <= Configuration.SCREENLAYOUT_SIZE_NORMAL
    }

    /** Whether [activity] shows a header above its content. */
    fun hasHeader(activity: Activity): Boolean = (activity as? PurpleActivity)?.headerView != null

    /**
     * For example, 16dp at density 2.0 gives 32px, and fractional results round to the nearest
     * pixel.
     */
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()
}
