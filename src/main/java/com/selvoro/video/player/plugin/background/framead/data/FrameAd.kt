/*
 * Pairs an ad image bitmap with an optional QR code bitmap.
 */
package com.selvoro.video.player.plugin.background.framead.data

import android.graphics.Bitmap

data class FrameAd(
    val image: Bitmap,
    val qrCode: Bitmap?
)
