/*
 * Inflates a layout whose root view must be a ShimmerFrameLayout, starting from either a Context
 * or a ready LayoutInflater.
 */
@file:JvmName("ShimmerUtilsKt")

package com.selvoro.baseviews.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import com.facebook.shimmer.ShimmerFrameLayout

fun createShimmerLayout(context: Context, @LayoutRes layoutId: Int, root: ViewGroup? = null): ShimmerFrameLayout {
    val inflater = LayoutInflater.from(context)
    return createShimmerLayout(inflater, layoutId, root)
}

fun createShimmerLayout(inflater: LayoutInflater, @LayoutRes layoutId: Int, root: ViewGroup? = null): ShimmerFrameLayout {
    // attachToRoot is false, so root only supplies layout params; a layout root of another type
    // throws ClassCastException.
    return inflater.inflate(layoutId, root, false) as ShimmerFrameLayout
}
