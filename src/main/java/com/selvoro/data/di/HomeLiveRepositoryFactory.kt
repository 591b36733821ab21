/*
 * Koin factory for HomeLiveRepository that resolves an ApolloClient using
 * HomeLiveParametersProvider and combines it with a new HomeLiveEventMapper. The provider object
 * itself is passed, so Koin invokes it to build the parameters.
 */
package com.selvoro.data.di

import com.apollographql.apollo.ApolloClient
import com.selvoro.data.features.homelive.HomeLiveRepositoryImpl
import com.selvoro.data.features.homelive.mappers.HomeLiveEventMapper
import com.selvoro.domain.repository.HomeLiveRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeLiveRepositoryFactory :
    Function2<Scope, DefinitionParameters, HomeLiveRepository> {
    override fun invoke(scope: Scope, pDef: DefinitionParameters): HomeLiveRepository {
        return HomeLiveRepositoryImpl(
            apolloClient = scope.get<ApolloClient>(parameters = HomeLiveParametersProvider),
            homeLiveEventMapper = HomeLiveEventMapper()
        )
    }
}
