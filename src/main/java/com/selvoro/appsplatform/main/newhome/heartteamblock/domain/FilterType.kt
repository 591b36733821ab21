package com.selvoro.appsplatform.main.newhome.heartteamblock.domain

import com.apollographql.apollo.personalization.type.BlockNewsType

/**
 * What a custom-news filter names: an editorial's slug or a team's id.
 */
enum class FilterType(val newsType: BlockNewsType) {
    EDITORIAL(BlockNewsType.EDITORIAL),
    TEAM(BlockNewsType.TEAM)
}
