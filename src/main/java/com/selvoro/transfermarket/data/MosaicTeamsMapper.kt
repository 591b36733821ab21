/*
 * Converts onboarding query data into named team groups, one per aggregator, and fills missing
 * team fields with empty strings.
 */
package com.selvoro.transfermarket.data

import com.apollographql.apollo.transfermarket.data.UserCustomOnboardingQuery
import com.selvoro.core.data.mapper.BaseMapper

class MosaicTeamsMapper :
    BaseMapper<UserCustomOnboardingQuery.Data?, List<GroupTeamsModel>>() {

    override fun transform(entity: UserCustomOnboardingQuery.Data?): List<GroupTeamsModel> {
        // A null at any step of this chain gives an empty list rather than null.
        return entity?.userCustomOnboarding?.teamAggregators?.map { aggregator ->
            GroupTeamsModel(
                name = aggregator.name,
                teams = aggregator.teams?.map { team ->
                    TeamInfoEntity(
                        id = team?.id.toString(),
                        name = team?.name.orEmpty(),
                        nickname = team?.nickname.orEmpty(),
                        popularName = team?.popularName.orEmpty(),
                        slug = team?.slug.orEmpty(),
                        colors = TeamColors(
                            primary = team?.colors?.primary.orEmpty(),
                            secondary = team?.colors?.secondary.orEmpty(),
                            tertiary = team?.colors?.tertiary.orEmpty()
                        ),
                        url = team?.url.orEmpty(),
                        badgeSvg = team?.badgeSvg.orEmpty(),
                        badgePng = team?.badgePng.orEmpty()
                    )
                }
            )
        } ?: emptyList()
    }
}
