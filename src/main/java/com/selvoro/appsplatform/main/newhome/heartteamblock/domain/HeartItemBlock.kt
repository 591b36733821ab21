package com.selvoro.appsplatform.main.newhome.heartteamblock.domain

import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.core.domain.entity.newhome.domain.HighlightItemBlock

/**
 * The heart team's block: its highlight, its news rail and the team's colours. The default
 * instance is an empty block that is not loading.
 */
data class HeartItemBlock(
    override var highLightItem: HighLightItem? = null,
    override val listItems: List<Item>? = null,
    override val autoNextPlaylist: List<Item>? = null,
    val teamColorPrimary: String? = null,
    val teamColorSecondary: String? = null,
    val editorialColor: String? = null,
    val isLoading: Boolean = false
) : HighlightItemBlock(highLightItem, listItems, autoNextPlaylist)
