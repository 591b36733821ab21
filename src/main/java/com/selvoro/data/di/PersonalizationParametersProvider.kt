/*
 * Koin parameters for the personalization client, in the same string-then-null order used by the
 * highlight header and home live providers.
 */
package com.selvoro.data.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

object PersonalizationParametersProvider : Function0<DefinitionParameters> {
    override fun invoke(): DefinitionParameters {
        return parametersOf(
            "https://api.example/graphql", // url
            null // customAdapter
        )
    }
}
