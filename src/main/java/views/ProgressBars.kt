/*
 * Object wrapper that forwards to the setProgressTint extension on ProgressBar.
 */
package views

import android.widget.ProgressBar
import androidx.annotation.ColorRes

object ProgressBars {

    fun setColor(progressBar: ProgressBar, @ColorRes color: Int) = progressBar.setProgressTint(color)
}
