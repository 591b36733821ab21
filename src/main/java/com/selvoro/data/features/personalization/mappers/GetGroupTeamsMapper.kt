/*
 * Converts the response of the group-teams GraphQL query into domain GroupTeams, one per mosaic
 * group, each holding its teams as Entity values of type TEAM with their badges and colors.
 */
package com.selvoro.data.features.personalization.mappers

import com.apollographql.apollo.personalization.GetGroupTeamsQuery
import com.selvoro.domain.entity.Colors
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.EntityType
import com.selvoro.domain.entity.personalization.GroupTeams
import com.selvoro.domain.mappers.BaseMapper

class GetGroupTeamsMapper : BaseMapper<GetGroupTeamsQuery.Data?, List<GroupTeams>>() {
    override fun transform(entity: GetGroupTeamsQuery.Data?): List<GroupTeams> {
        // Null data or a null mosaic yields an empty list. A null teams list leaves that group's
        // entities null, while null entries inside the list are dropped, so a group with teams [A,
        // null, B] gets two entities.
        return entity?.mosaic?.map { group ->
            GroupTeams(
                name = group.name,
                entities = group.teams?.filterNotNull()?.map { team ->
                    Entity(
                        id = "${team.id}",
                        type = EntityType.TEAM,
                        name = team.popularName,
                        nickName = team.nickname,
                        feedUrl = team.url,
                        slug = team.slug,
                        badgeSvg = team.badgeSvg,
                        colors = Colors(
                            primary = team.colors?.primary,
                            secondary = team.colors?.secondary,
                            tertiary = team.colors?.tertiary
                        ),
                        badgePng = team.badgePng
                    )
                })
        } ?: emptyList()
    }
}
