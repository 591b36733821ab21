/*
 * Copies a WatchTeamDto into a WatchTeam and flattens the nested shields and colors into single
 * fields. A null nested object gives null for each field taken from it. The id and initials are
 * not carried over.
 */
package com.selvoro.core.data.features.watch.mappers

import com.selvoro.core.data.features.watch.WatchTeamDto
import com.selvoro.core.domain.entity.WatchTeam
import com.selvoro.core.domain.mappers.BaseMapper

class WatchTeamDtoMapper : BaseMapper<WatchTeamDto, WatchTeam>() {

    override fun transform(entity: WatchTeamDto): WatchTeam {
        return WatchTeam(
            displayName = entity.popularName,
            imageSvg = entity.shields?.svg,
            image60x60 = entity.shields?.size60x60,
            colorPrimary = entity.colors?.primary,
            colorSecondary = entity.colors?.secondary,
            colorTertiary = entity.colors?.tertiary
        )
    }

}
