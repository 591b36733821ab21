/*
 * Suspending contract that loads a URL's image as a Bitmap.
 */
package com.selvoro.video.player.plugin.background.framead.util

import android.graphics.Bitmap

interface BitmapUtil {

    suspend fun resolveUriAsBitmap(url: String): Bitmap
}
