/*
 * Builds GroupTeams from the team aggregators of a custom onboarding query result, one group per
 * aggregator, each holding its teams converted to TEAM entities with their colors.
 */
package com.selvoro.core.data.features.personalization.mappers

import com.apollographql.apollo.personalization.UserCustomOnboardingQuery
import com.selvoro.core.domain.entity.Colors
import com.selvoro.core.domain.entity.EditorialColors
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.entity.personalization.GroupTeams
import com.selvoro.core.domain.mappers.BaseMapper

class GetGroupTeamsMapper : BaseMapper<UserCustomOnboardingQuery.Data, List<GroupTeams>>() {

    /**
     * Team fields that are missing become empty strings, except the badges and colors. A null team
     * gets the id "null", because Kotlin's toString on a null value returns that text. The
     * editorial primary color reuses the team's main primary color.
     */
    override fun transform(entity: UserCustomOnboardingQuery.Data?): List<GroupTeams> {
        // Only a null result, block or aggregator list gives an empty list. An aggregator whose
        // teams list is null keeps entities as null rather than an empty list.
        return entity?.userCustomOnboarding?.teamAggregators?.map { aggregator ->
            GroupTeams(
                name = aggregator.name,
                entities = aggregator.teams?.map { team ->

                    Entity(
                        id = team?.id.toString(),
                        type = EntityType.TEAM,
                        name = team?.popularName.orEmpty(),
                        nickName = team?.nickname.orEmpty(),
                        feedUrl = team?.url.orEmpty(),
                        badgeSvg = team?.badgeSvg,
                        slug = team?.slug.orEmpty(),
                        colors = Colors(
                            primary = team?.colors?.primary,
                            secondary = team?.colors?.secondary,
                            tertiary = team?.colors?.tertiary
                        ),
                        editorialColors = EditorialColors(
                            primary = team?.colors?.primary
                        ),
                        badgePng = team?.badgePng
                    )
                }
            )
        }.orEmpty()
    }
}
