/*
 * Cuts ellipsized TextView text back to its last whole word.
 */
package com.selvoro.video.player.extensions

import android.view.ViewTreeObserver
import android.widget.TextView

internal fun TextView.ellipsizeOnLayout() {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                // Removing first makes this run once, even though setText lays out again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val text = layout.text.toString()
                // E.g. "a big dog…" becomes "a big…"; text lacking an ellipsis or space throws and
                // stays unchanged.
                val text_original = text.substring(0, text.indexOf("…"))
                val text_final = text_original.substring(0, text_original.lastIndexOf(" ")) + "…"
                setText(text_final)
            } catch (e: Exception) {
            }
        }
    })
}
