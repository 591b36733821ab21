/*
 * Labels an IMA ad: non-linear gives "overlay"; linear maps pod index -1 to "pos-roll", 0 to
 * "pre-roll", others "mid-roll".
 */
package com.selvoro.video.player.extensions

import com.google.ads.interactivemedia.v3.api.Ad

fun Ad.adPosition(): String {
    return if (isLinear) {
        podPosition()
    } else {
        "overlay"
    }
}

private fun Ad.podPosition(): String {
    val index = adPodInfo.podIndex
    return when {
        index == -1 -> "pos-roll"
        index == 0 -> "pre-roll"
        else -> "mid-roll"
    }
}
