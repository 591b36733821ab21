/*
 * Both methods build long-duration snackbars without showing them, so callers must call show().
 */
package com.selvoro.core.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarUtils {
    companion object {
        /**
         * Given an anchor, the snackbar sits above that view; without one, it is identical to the
         * simple variant.
         */
        fun getErrorSnackbarInstance(
            view: View,
            text: String,
            anchorView: View? = null
        ): Snackbar {
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            anchorView?.let {
                snackbar.anchorView = it
            }
            return snackbar
        }

        fun getSimpleSnackbarInstance(view: View, text: String): Snackbar {
            return Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        }
    }
}
