/*
 * Koin parameters for the home live client: the GraphQL endpoint string, then null because no
 * custom scalar adapters are supplied.
 */
package com.selvoro.data.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

object HomeLiveParametersProvider : Function0<DefinitionParameters> {
    override fun invoke(): DefinitionParameters {
        return parametersOf(
            "https://api.example/graphql",
            null
        )
    }
}
