/*
 * Inflates a layout without attaching it to root; if the inflated root is not a
 * ShimmerFrameLayout, the cast throws.
 */
package com.selvoro.core.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout

fun createShimmerLayout(
    inflater: LayoutInflater,
    @LayoutRes layoutId: Int,
    root: ViewGroup? = null
) = inflater.inflate(layoutId, root, false) as ShimmerFrameLayout
