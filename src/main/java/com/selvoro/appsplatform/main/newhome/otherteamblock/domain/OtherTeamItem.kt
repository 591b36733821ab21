/*
 * Holds one other team's editorial URL, news and video lists, badges, colours and highlights as
 * immutable data.
 */
package com.selvoro.appsplatform.main.newhome.otherteamblock.domain

import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.HeartTeamMatchItem
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem

/**
 * Only id, urlEditorial, teamName and highlight lack defaults; other lists and strings default to
 * empty, matchHighlight to null.
 */
data class OtherTeamItem(
    val id: String,
    val urlEditorial: String,
    val lastNews: List<Item> = emptyList(),
    val lastVideos: List<Item> = emptyList(),
    val trendingVideos: List<Item> = emptyList(),
    val teamName: String,
    val badgeSvg: String = "",
    val badgePng: String = "",
    val primaryColor: String = "",
    val secondaryColor: String = "",
    val editorialColor: String = "",
    val highlight: HighLightItem,
    val matchHighlight: HeartTeamMatchItem? = null
)
