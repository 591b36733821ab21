package com.selvoro.baseviews.extensions

import android.app.Activity
import android.view.View

import androidx.annotation.IdRes

/**
 * This method is suitable to bind views on activities layout on this example:
 *
 * ```
 *     class DemoActivity : AppCompatActivity() {
 *
 *          private val toolbar: Toolbar by bind(R.id.toolbar)
 *          ...
 *```
 */
inline fun <reified T : View> Activity.bind(@IdRes res: Int): Lazy<T> = lazy { findViewById<T>(res) }
