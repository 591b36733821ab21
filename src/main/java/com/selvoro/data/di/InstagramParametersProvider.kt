/*
 * Koin parameters holding a single URL string for the Retrofit instance that
 * ApiInstagramExtrasFactory requests.
 */
package com.selvoro.data.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal object InstagramParametersProvider : Function0<DefinitionParameters> {
    override fun invoke(): DefinitionParameters {
        return parametersOf("https://instagram.com/")
    }
}
