package app.util

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/**
 * Tints a row's action button with a colour resource.
 */
object ViewTint {
    @JvmStatic
    fun setBackgroundTint(context: Context, colorRes: Int, layout: LinearLayout) {
        layout.backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
    }
}
