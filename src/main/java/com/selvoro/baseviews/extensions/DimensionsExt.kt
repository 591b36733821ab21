package com.selvoro.baseviews.extensions

import android.content.res.Resources

/**
 * Adds 0.5 before truncating: 10 at density 2.625 gives 26.
 */
inline fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + DENSITY).toInt()

inline fun Float.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + DENSITY).toInt()

// Rounding offset added before truncating to Int
const val DENSITY: Float = .5f

/**
 * Pixels for this many dp, unrounded, as view properties such as elevation take them.
 */
fun Int.toPx(): Float = this * Resources.getSystem().displayMetrics.density
