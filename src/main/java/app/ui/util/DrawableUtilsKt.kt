package app.ui.util

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Aplica a cor do recurso informado como filtro de cor (SRC_ATOP) no Drawable.
 */
fun Drawable.setTintColor(context: Context, @ColorRes colorRes: Int) {
    // SRC_ATOP keeps the drawable's alpha, so only its painted pixels take the color.
    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP)
}
