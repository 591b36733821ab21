/*
 * Builds the schedule repository. It registers an adapter for the Date custom scalar, resolves an
 * ApolloClient with those adapters and the production endpoint, and passes it to the repository
 * together with three mappers. All three mappers share one MatchMapper.
 */
package com.selvoro.data.di

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.schedule.type.Date
import com.selvoro.data.features.schedule.ScheduleRepositoryImpl
import com.selvoro.data.features.schedule.mapper.ChampionshipScheduleMapper
import com.selvoro.data.features.schedule.mapper.MatchMapper
import com.selvoro.data.features.schedule.mapper.ScheduleMapper
import com.selvoro.data.features.schedule.mapper.TeamScheduleMapper
import com.selvoro.data.network.ApolloCustomTypeAdapter
import com.selvoro.domain.repository.ScheduleRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScheduleRepositoryFactory : (Scope, DefinitionParameters) -> ScheduleRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScheduleRepository {
        val matchMapper = MatchMapper()
        // Each call builds a new map with one entry, which maps the schema's Date scalar to
        // ApolloCustomTypeAdapter so that Date fields go through that adapter.
        val customTypeAdapters = mutableMapOf<CustomScalarType, Adapter<*>>(
            Date.type to ApolloCustomTypeAdapter()
        )

        val clientParametersFactory = ScheduleClientParametersFactory(customTypeAdapters)
        // Named arguments let the parameters come before the null qualifier; Koin invokes the
        // factory object to supply the values.
        val apolloClient = scope.get<ApolloClient>(
            parameters = clientParametersFactory,
            qualifier = null
        )

        return ScheduleRepositoryImpl(
            apolloClient,
            ScheduleMapper(matchMapper),
            ChampionshipScheduleMapper(matchMapper),
            TeamScheduleMapper(matchMapper)
        )
    }
}
