/*
 * Adapts a Kotlin lambda to a FontsContractCompat callback and forwards only successful
 * retrievals. Failures are not passed to the lambda.
 */
package com.selvoro.video.player.util

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

class TypefaceCallback(private val callback: (Typeface) -> Unit) :
    FontsContractCompat.FontRequestCallback() {
    override fun onTypefaceRetrieved(typeface: Typeface) {
        callback(typeface)
    }
}
