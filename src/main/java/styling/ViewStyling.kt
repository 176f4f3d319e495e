/*
 * Sets a view's background to a solid color taken from a color resource.
 */
package styling

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ViewStyling {

    fun applyColor(view: View, @ColorRes colorRes: Int) {
        // The color is resolved through the view's own context, so each call looks the resource up
        // again.
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }
}
