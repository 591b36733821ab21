/*
 * Serializable holder that lets an AdEvent go into a Bundle.
 */
package com.selvoro.video.player.base

import com.google.ads.interactivemedia.v3.api.AdEvent

import java.io.Serializable

internal data class AdEventData(
    val adEvent: AdEvent
) : Serializable
