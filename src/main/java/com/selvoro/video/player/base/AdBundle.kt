/*
 * Moves IMA ad events, ad errors and ads in and out of Bundles under fixed string keys. Each
 * reader must look up the key its writer used. A reader returns null for a null Bundle, a missing
 * key or a value of another type.
 */
package com.selvoro.video.player.base

import android.os.Bundle

import androidx.core.os.bundleOf

import com.selvoro.video.player.plugin.container.AdsInfo
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

fun Bundle?.getAdErrorEventFromBundle(): AdErrorEvent? {
    return (this?.get("adErrorEvent") as? AdErrorEventData)?.adErrorEvent
}

fun Bundle?.getAdEventFromBundle(): AdEvent? {
    return (this?.get("adEvent") as? AdEventData)?.adEvent
}

fun Bundle?.getAdvertisementFromBundle(): AdsInfo? {
    return (this?.get("advertisement") as? AdsInfo)
}

internal fun AdEvent.adEventToBundle(): Bundle {
    return bundleOf(
        "adEvent" to AdEventData(this)
    )
}

internal fun AdErrorEvent.adErrorEventToBundle(): Bundle {
    return bundleOf(
        "adErrorEvent" to AdErrorEventData(this)
    )
}

/**
 * A null ad gives a null Bundle, not an empty one.
 */
internal fun Ad?.advertisementToBundle(): Bundle? {
    return this?.let {
        bundleOf(
            "advertisement" to AdsInfo(it)
        )
    }
}
