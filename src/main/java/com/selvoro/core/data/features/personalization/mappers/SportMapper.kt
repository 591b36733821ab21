/*
 * Converts the sports of a custom onboarding query result into SportModel objects, copying each
 * field unchanged.
 */
package com.selvoro.core.data.features.personalization.mappers

import com.apollographql.apollo.personalization.UserCustomOnboardingQuery
import com.selvoro.core.data.features.personalization.model.SportModel
import com.selvoro.core.domain.mappers.BaseMapper

class SportMapper : BaseMapper<UserCustomOnboardingQuery.Data, List<SportModel>>() {
    override fun transform(entity: UserCustomOnboardingQuery.Data?): List<SportModel> {
        // A null result, block or list gives an empty list, and a null item becomes a model with
        // every field null.
        return entity?.userCustomOnboarding?.sports?.map { item ->
            SportModel(
                name = item?.name,
                slug = item?.slug,
                logoUrl = item?.logoUrl,
                logoSvg = item?.logoSvg,
                url = item?.url
            )
        }.orEmpty()
    }
}
