package com.selvoro.video.player.util

import io.meltaria.player.StringSignature
import java.util.concurrent.TimeUnit

// The signature value changes once every 48 hours
internal fun timeBucketSignature(currentTime: Long): StringSignature {
    // 48 hours is 172,800,000 ms. All times inside one window give the same signature.
    val signatureValue = currentTime / TimeUnit.HOURS.toMillis(48)
    return StringSignature(signatureValue.toString())
}
