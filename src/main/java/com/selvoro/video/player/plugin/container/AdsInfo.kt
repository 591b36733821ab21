/*
 * Holds a Serializable snapshot of one ad and its pod from the IMA SDK, together with unit,
 * account, CMS and custom data strings supplied by the caller. The secondary constructor reads
 * everything from an Ad, while the primary one takes each value directly.
 */
package com.selvoro.video.player.plugin.container

import com.google.ads.interactivemedia.v3.api.Ad
import com.selvoro.video.player.extensions.adPosition
import java.io.Serializable

data class AdsInfo(
    val id: String,
    val isLinear: Boolean,
    val position: String,
    val isSkippable: Boolean,
    val duration: Int,
    val timeOffset: Int?,
    val unit: String,
    val accountId: String,
    val cmsId: String,
    val customData: String,
    private val description: String?,
    private val adSystem: String?,
    private val adWrapperCreativeIds: List<String>?,
    private val adWrapperIds: List<String>?,
    private val adWrapperSystems: List<String>?,
    private val adPosition: Int,
    private val creativeId: String?,
    private val adBreakMaxDuration: Double,
    private val adBreakIndex: Int) : Serializable {
    /**
     * The ad's values are copied once, so later changes to the Ad do not reach this object.
     * Durations are truncated rather than rounded: 15.9 becomes 15, and a pod time offset of 30.5
     * becomes 30. Wrapper id arrays are copied into lists with toList, and the four extra strings
     * default to empty.
     */
    constructor(ad: Ad,
                unit: String = "",
                accountId: String = "",
                cmsId: String = "",
                customData: String="") : this(
        id = ad.adId,
        isLinear = ad.isLinear,
        position = ad.adPosition(),
        isSkippable = ad.isSkippable,
        duration = ad.duration.toInt(),
        timeOffset = ad.adPodInfo?.timeOffset?.toInt(),
        unit = unit,
        accountId = accountId,
        cmsId = cmsId,
        customData = customData,
        description = ad.description,
        adSystem = ad.adSystem,
        adWrapperCreativeIds = ad.adWrapperCreativeIds?.toList(),
        adWrapperIds = ad.adWrapperIds?.toList(),
        adWrapperSystems = ad.adWrapperSystems?.toList(),
        adPosition = ad.adPodInfo.adPosition,
        creativeId = ad.creativeId,
        adBreakMaxDuration = ad.adPodInfo.maxDuration,
        adBreakIndex = ad.adPodInfo.podIndex)
}
