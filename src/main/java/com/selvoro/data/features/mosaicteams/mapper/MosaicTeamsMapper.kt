/*
 * Converts nullable GraphQL query data into domain Mosaic groups, each holding its list of Team
 * objects. Nulls are absorbed at every level: missing data or a missing mosaic list gives an empty
 * list, a group with null teams is dropped, and null team entries are filtered out.
 */
package com.selvoro.data.features.mosaicteams.mapper

import com.apollographql.apollo.myteam.MosaicOfTeamsQuery
import com.selvoro.domain.entity.Colors
import com.selvoro.domain.entity.mosaicteams.Mosaic
import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.domain.mappers.BaseMapper

internal class MosaicTeamsMapper : BaseMapper<MosaicOfTeamsQuery.Data?, List<Mosaic>>() {
    override fun transform(entity: MosaicOfTeamsQuery.Data?): List<Mosaic> {
        // Example: groups A with teams [t1, null] and B with teams null yield one Mosaic, for A,
        // holding only t1.
        return entity
            ?.mosaic
            ?.mapNotNull { mosaic ->
                mosaic.teams?.filterNotNull()?.map {
                    // A Colors object is always built; when it.colors is null, all three shades
                    // are null.
                    Team(
                        id = it.id,
                        popularName = it.popularName,
                        slug = it.slug,
                        colors = Colors(
                            it.colors?.primary,
                            it.colors?.secondary,
                            it.colors?.tertiary
                        ),
                        url = it.url,
                        badgeSvg = it.badgeSvg,
                        badgePng = it.badgePng
                    )
                }?.let {
                    Mosaic(
                        mosaic.groupName,
                        it
                    )
                }
            }
            ?: emptyList()
    }
}
