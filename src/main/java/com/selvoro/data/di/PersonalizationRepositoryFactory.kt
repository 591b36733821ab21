/*
 * Koin factory for PersonalizationRepository that gathers its dependencies. These are an
 * ApolloClient built from PersonalizationParametersProvider, a SharedPreferencesManager and a
 * PersonalizationLocalDataSource from the scope, and two fresh mappers for group teams and
 * personalization data.
 */
package com.selvoro.data.di

import com.apollographql.apollo.ApolloClient
import com.selvoro.data.features.personalization.PersonalizationLocalDataSource
import com.selvoro.data.features.personalization.PersonalizationRepositoryImpl
import com.selvoro.data.features.personalization.mappers.GetGroupTeamsMapper
import com.selvoro.data.features.personalization.mappers.GetPersonalizationMapper
import com.selvoro.domain.repository.PersonalizationRepository
import com.selvoro.navigation.data.SharedPreferencesManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PersonalizationRepositoryFactory :
    Function2<Scope, DefinitionParameters, PersonalizationRepository> {
    /**
     * Each scope.get here throws if its type has no definition, so SharedPreferencesManager and
     * PersonalizationLocalDataSource must be declared where this factory runs. The two mappers are
     * created per call and are not shared.
     */
    override fun invoke(
        scope: Scope,
        definitionParameter: DefinitionParameters
    ): PersonalizationRepository =
        PersonalizationRepositoryImpl(
            apolloClient = scope.get<ApolloClient>(parameters = PersonalizationParametersProvider),
            sharedPreferencesManager = scope.get<SharedPreferencesManager>(),
            localDataSource = scope.get<PersonalizationLocalDataSource>(),
            getGroupTeamsMapper = GetGroupTeamsMapper(),
            getPersonalizationMapper = GetPersonalizationMapper()
        )
}
