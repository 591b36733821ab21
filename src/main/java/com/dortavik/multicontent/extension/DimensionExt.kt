/*
 * Converts between pixels and dp using the system display density, adding 0.5 so the Int versions
 * round positive values to the nearest whole number.
 */
package com.dortavik.multicontent.extension

import android.content.res.Resources

private val scale get() = Resources.getSystem().displayMetrics.density
private const val SUM_HALF = 0.5f

fun Float.toDp() = (this / scale + SUM_HALF)
fun Float.toPx() = (this * scale + SUM_HALF)

fun Int.toDp() = this.toFloat().toDp().toInt()
fun Int.toPx() = this.toFloat().toPx().toInt()
