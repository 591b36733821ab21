/*
 * View helpers: a fade that resets alpha to 1 before animating to 0, and a visibility toggle that
 * hides with GONE.
 */
package app.ui3

import android.view.View

fun View.fadeOut(duration: Long) {
    alpha = 1f
    animate().alpha(0.0f).setDuration(duration)
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

object ViewUtils {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
