/*
 * Produces Koin lookup parameters for the schedule ApolloClient: the production endpoint, the
 * custom scalar adapter map passed in, and null, in that order.
 */
package com.selvoro.data.di

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ScheduleClientParametersFactory(
    private val customTypeAdapters: MutableMap<CustomScalarType, Adapter<*>>
) : () -> DefinitionParameters {

    override fun invoke(): DefinitionParameters {
        return parametersOf(GEQL_PRODUCTION_BASE_URL, customTypeAdapters, null)
    }

    private companion object {
        const val GEQL_PRODUCTION_BASE_URL = "https://graphql.example/graphql"
    }
}
