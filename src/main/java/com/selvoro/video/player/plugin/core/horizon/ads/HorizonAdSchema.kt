/*
 * Builds the ad-config event for one loaded ad. The payload combines the video session id with
 * fields copied from AdsInfo when the schema is constructed.
 */
package com.selvoro.video.player.plugin.core.horizon.ads

import com.selvoro.video.player.plugin.container.AdsInfo
import com.selvoro.video.player.plugin.core.horizon.HorizonSchema2

internal data class HorizonAdSchema(
    private val videoSessionId: String,
    private val adsInfo: AdsInfo
) : HorizonSchema2 {
    override val name = "player-ad-config"
    override val version = "2.0"
    override val payload = mapOf(
        "videoSessionId" to videoSessionId,
        "adId" to adsInfo.id,
        "linear" to adsInfo.isLinear,
        "position" to adsInfo.position,
        "skippable" to adsInfo.isSkippable,
        "duration" to adsInfo.duration,
        "accountId" to adsInfo.accountId,
        "cmsId" to adsInfo.cmsId,
        "adCustomData" to adsInfo.customData,
        "adUnit" to adsInfo.unit,
        "timeOffset" to (adsInfo.timeOffset ?: "unknown")
    )
}
