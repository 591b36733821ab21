/*
 * Converts the championships of a custom onboarding query result into ChampionshipModel objects,
 * copying each field unchanged.
 */
package com.selvoro.core.data.features.personalization.mappers

import com.apollographql.apollo.personalization.UserCustomOnboardingQuery
import com.selvoro.core.data.features.personalization.model.ChampionshipModel
import com.selvoro.core.domain.mappers.BaseMapper

class ChampionshipMapper :
    BaseMapper<UserCustomOnboardingQuery.Data, List<ChampionshipModel>>() {

    override fun transform(entity: UserCustomOnboardingQuery.Data?): List<ChampionshipModel> {
        // A null result, onboarding block or championships list gives an empty list through
        // orEmpty, while a null item still becomes a model whose fields are all null.
        return entity?.userCustomOnboarding?.championships?.map { item ->
            return@map ChampionshipModel(
                id = item?.id,
                name = item?.name,
                popularName = item?.popularName,
                url = item?.url,
                slug = item?.slug,
                logoUrl = item?.logoUrl,
                logoSvg = item?.logoSvg
            )
        }.orEmpty()
    }
}
