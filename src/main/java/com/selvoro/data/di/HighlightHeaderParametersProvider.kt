/*
 * Koin parameters for the highlight header client: the GraphQL endpoint string, then null instead
 * of a custom adapter map.
 */
package com.selvoro.data.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

object HighlightHeaderParametersProvider : Function0<DefinitionParameters> {
    override fun invoke(): DefinitionParameters {
        return parametersOf(
            "https://api.example/graphql",
            null
        )
    }
}
