/*
 * Hides the keyboard only when the input method is active for this view; otherwise does nothing.
 */
package com.selvoro.search.utils

import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat

internal fun TextView.hideSoftInput() {
    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.also { imm ->
        if (imm.isActive(this)) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
