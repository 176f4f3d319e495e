package views

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Tints the progress bar's indicator with a colour resource.
 */
fun ProgressBar.setProgressTint(@ColorRes color: Int) {
    val tint = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    progressTintList = tint
    // Both lists are set so determinate and indeterminate modes show the same colour.
    indeterminateTintList = tint
}
