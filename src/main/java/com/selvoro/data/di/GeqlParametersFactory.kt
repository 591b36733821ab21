/*
 * Supplies fixed Koin parameters for an ApolloClient lookup: the production GraphQL endpoint
 * followed by a null second value.
 */
package com.selvoro.data.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

object GeqlParametersFactory : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf(GEQL_PRODUCTION_BASE_URL, null)
    }

    private const val GEQL_PRODUCTION_BASE_URL = "https://graphql.example/graphql"
}
