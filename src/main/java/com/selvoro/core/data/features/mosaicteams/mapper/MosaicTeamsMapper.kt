/*
 * Converts the nullable Apollo MosaicOfTeamsQuery.Data into domain Mosaic groups and returns an
 * empty list when the data or its mosaic field is null.
 */
package com.selvoro.core.data.features.mosaicteams.mapper

import com.apollographql.apollo.myteam.MosaicOfTeamsQuery
import com.selvoro.core.domain.entity.Colors
import com.selvoro.core.domain.entity.mosaicteams.Mosaic
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.domain.mappers.BaseMapper

class MosaicTeamsMapper : BaseMapper<MosaicOfTeamsQuery.Data, List<Mosaic>>() {

    override fun transform(entity: MosaicOfTeamsQuery.Data?): List<Mosaic> {
        return entity?.run {
            mosaic?.mapNotNull {
                // A group whose teams field is null yields null here and is dropped by the outer
                // mapNotNull. A null team is not dropped: the lambda always builds a Team, so that
                // Team gets null fields and an empty slug and url.
                it?.teams?.mapNotNull { team ->
                    Team(
                        team?.id,
                        team?.popularName,
                        team?.slug ?: "",
                        Colors(
                            primary = team?.colors?.primary,
                            secondary = team?.colors?.secondary,
                            tertiary = team?.colors?.tertiary,
                        ),
                        null,
                        team?.url ?: "",
                        team?.badgeSvg,
                        team?.badgePng
                    )
                }?.run {
                    Mosaic(
                        groupName = it.groupName,
                        teams = this,
                    )
                }
            }
        } ?: emptyList()
    }
}
