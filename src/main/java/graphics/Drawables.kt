/*
 * Tints drawables with a colour resource.
 */
package graphics

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object Drawables {

    /**
     * A copy of [drawable] tinted with the colour resource [color].
     */
    fun tint(context: Context?, drawable: Drawable?, @ColorRes color: Int): Drawable? {
        // Without a context or a drawable there is nothing to resolve or tint, so the input comes
        // back as it is, null included.
        if (context == null || drawable == null) return drawable
        // mutate() keeps the tint off other drawables loaded from the same resource.
        return DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, ContextCompat.getColor(context, color)) }
    }
}
