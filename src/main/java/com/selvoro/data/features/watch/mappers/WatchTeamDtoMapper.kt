/*
 * Copies a team response into WatchTeam field by field: the popular name, the SVG and 60x60 shield
 * links and three colours; a missing shields or colours object leaves its fields null.
 */
package com.selvoro.data.features.watch.mappers

import com.selvoro.data.features.watch.WatchTeamDto
import com.selvoro.domain.entity.WatchTeam
import com.selvoro.domain.mappers.BaseMapper

class WatchTeamDtoMapper : BaseMapper<WatchTeamDto, WatchTeam>() {

    override fun transform(entity: WatchTeamDto): WatchTeam {
        return WatchTeam(
            name = entity.popularName,
            svgShieldUrl = entity.shields?.svg,
            pngShieldUrl = entity.shields?.size60x60,
            primaryColor = entity.colors?.primary,
            secondaryColor = entity.colors?.secondary,
            tertiaryColor = entity.colors?.tertiary
        )
    }
}
