package com.selvoro.core.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 * Lazily obtains a widget from the containing Activity.
 */
fun <T : View> Activity.bind(@IdRes id: Int): Lazy<T> {
    // Lookup happens on first access, so the layout must be set by then.
    return lazy { findViewById<T>(id) }
}
