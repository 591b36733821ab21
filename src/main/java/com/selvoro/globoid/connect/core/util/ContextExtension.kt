/*
 * Reports whether the device declares the system feature named by FIRE_TV, giving false for a null
 * Context.
 */
package com.selvoro.globoid.connect.core.util

import android.content.Context

private const val FIRE_TV = "amazon.hardware.fire_tv"

fun Context?.isFireTv() = this?.packageManager?.hasSystemFeature(FIRE_TV) ?: false
