/*
 * Koin factory for HighlightHeaderRepository. It resolves an ApolloClient with
 * HighlightHeaderParametersProvider's endpoint and null adapter parameters, and pairs it with a
 * newly built TeamHighlightsMapper.
 */
package com.selvoro.data.di

import com.apollographql.apollo.ApolloClient
import com.selvoro.data.features.highlightheader.HighlightHeaderRepositoryImpl
import com.selvoro.data.features.highlightheader.mappers.TeamHighlightsMapper
import com.selvoro.domain.repository.HighlightHeaderRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HighlightHeaderRepositoryFactory :
    Function2<Scope, DefinitionParameters, HighlightHeaderRepository> {
    override fun invoke(scope: Scope, pDef: DefinitionParameters): HighlightHeaderRepository {
        // The mapper is constructed directly rather than fetched from Koin, so each repository
        // built here gets its own instance.
        return HighlightHeaderRepositoryImpl(
            apolloClient = scope.get<ApolloClient>(parameters = HighlightHeaderParametersProvider),
            teamHighlightsMapper = TeamHighlightsMapper()
        )
    }
}
