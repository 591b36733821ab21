/*
 * Builds the Mosaic teams repository over an ApolloClient resolved with the production GraphQL
 * parameters, plus a new mapper; the incoming parameters are ignored.
 */
package com.selvoro.data.di

import com.apollographql.apollo.ApolloClient
import com.selvoro.data.features.mosaicteams.MosaicTeamsRepositoryImpl
import com.selvoro.data.features.mosaicteams.mapper.MosaicTeamsMapper
import com.selvoro.domain.repository.MosaicTeamsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MosaicTeamsRepositoryFactory : (Scope, DefinitionParameters) -> MosaicTeamsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MosaicTeamsRepository {
        // Typing the object as a parameters lambda lets Koin call it for the endpoint and null
        // values while it resolves the ApolloClient.
        val geqlParametersFactory: () -> DefinitionParameters = GeqlParametersFactory
        val apolloClient = scope.get<ApolloClient>(qualifier = null, parameters = geqlParametersFactory)
        val mosaicTeamsMapper = MosaicTeamsMapper()
        return MosaicTeamsRepositoryImpl(apolloClient, mosaicTeamsMapper)
    }
}
