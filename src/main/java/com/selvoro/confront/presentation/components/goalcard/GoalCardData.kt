/*
 * Holds what one goal card shows: match titles, scoreboard, time, both teams, which side scored,
 * and optional player, video and ad content.
 */
package com.selvoro.confront.presentation.components.goalcard

import com.selvoro.confront.model.AdvertisingEdgeItem

import ads.AdRequest

/**
 * goalFromHomeTeam tells whether homeTeam or awayTeam scored. Optional fields default to null, and
 * the titles default to empty.
 */
data class GoalCardData(
    val title: String = "",
    val subtitle: String = "",
    val scoreboard: GoalCardScoreboard,
    val time: GoalCardTimeData,
    val homeTeam: GoalCardTeamData,
    val awayTeam: GoalCardTeamData,
    val goalFromHomeTeam: Boolean,
    val player: GoalCardPlayerData? = null,
    val video: GoalCardVideoData? = null,
    val loadBanner: AdRequest? = null,
    val adItem: AdvertisingEdgeItem? = null,
)
