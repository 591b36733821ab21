/*
 * Immutable carrier of the fragment arguments given to PlayerViewModel, where only videoId and
 * isProd are non-null.
 */
package com.selvoro.player

import com.selvoro.player.model.PlayerConfiguration

data class PlayerParams(
    val videoId: String,
    val glbId: String?,
    val isProd: Boolean,
    val adAccountId: String?,
    val adUnitId: String?,
    val cmsIdValue: String?,
    val playerGAMetrics: PlayerConfiguration.GAMetrics?,
    val welredorCohorts: String?,
)
