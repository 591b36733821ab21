/*
 * Serializable holder that lets an AdErrorEvent go into a Bundle.
 */
package com.selvoro.video.player.base

import com.google.ads.interactivemedia.v3.api.AdErrorEvent

import java.io.Serializable

internal data class AdErrorEventData(
    val adErrorEvent: AdErrorEvent
) : Serializable
