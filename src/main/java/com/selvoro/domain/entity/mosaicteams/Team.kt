/*
 * Holds one team's display data and builds it from a generic Entity. The selection flag is the
 * only mutable field, so it can be toggled in place.
 */
package com.selvoro.domain.entity.mosaicteams

import com.selvoro.domain.entity.Colors
import com.selvoro.domain.entity.Entity

data class Team(
    val id: Int?,
    val popularName: String?,
    val slug: String,
    val colors: Colors?,
    val url: String,
    val badgeSvg: String?,
    val badgePng: String?,
    var isSelected: Boolean = false
) {
    companion object {
        /**
         * Converts entity.id with toInt(). A null slug or feedUrl becomes an empty string, while
         * name, colours and badges pass through as nullable.
         */
        fun createTeam(entity: Entity) = Team(
            id = entity.id.toInt(),
            popularName = entity.name,
            slug = entity.slug ?: "",
            colors = entity.colors,
            url = entity.feedUrl ?: "",
            badgeSvg = entity.badgeSvg,
            badgePng = entity.badgePng,
            isSelected = entity.isSelected
        )
    }
}
