/*
 * Supplies Koin parameters for the client that EditorialTabsRepositoryFactory resolves: a GraphQL
 * endpoint string, followed by the custom scalar adapter map given at construction.
 */
package com.selvoro.data.di

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class EditorialTabsParametersProvider(private val customTypeAdapters: Map<CustomScalarType, Adapter<*>>) :
    Function0<DefinitionParameters> {
    override fun invoke(): DefinitionParameters {
        return parametersOf(
            "https://api.example/graphql",
            customTypeAdapters
        )
    }
}
