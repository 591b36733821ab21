/*
 * Models a team shown in a mosaic group, with colors, badge images and a mutable selection flag.
 * The companion factory builds a team from a general entity by copying its fields and converting
 * the id to Int.
 */
package com.selvoro.core.domain.entity.mosaicteams

import com.selvoro.core.domain.entity.Colors
import com.selvoro.core.domain.entity.EditorialColors
import com.selvoro.core.domain.entity.Entity

data class Team(
    val id: Int?,
    val popularName: String?,
    val slug: String,
    val colors: Colors?,
    val editorialColors: EditorialColors?,
    val url: String,
    val badgeSvg: String?,
    val badgePng: String?,
    var isSelected: Boolean = false
) {
    companion object {
        fun createTeam(entity: Entity): Team {
            // Team requires non-null slug and url, so a null slug or feed URL from the entity
            // becomes an empty string.
            val slug = entity.slug ?: ""
            val feedUrl = entity.feedUrl ?: ""
            return Team(
                id = entity.id.toInt(),
                popularName = entity.name,
                slug = slug,
                colors = entity.colors,
                editorialColors = entity.editorialColors,
                url = feedUrl,
                badgeSvg = entity.badgeSvg,
                badgePng = entity.badgePng,
                isSelected = entity.isSelected
            )
        }
    }
}
