/*
 * Builds the ApiTwitterExtras client for Koin. It resolves a Retrofit instance with the parameters
 * from TwitterParametersProvider, then has Retrofit generate an implementation of the interface.
 */
package com.selvoro.data.di

import com.dortavik.multicontent.data.remote.ApiTwitterExtras
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiTwitterExtrasFactory :
    Function2<Scope, DefinitionParameters, ApiTwitterExtras> {
    override fun invoke(scope: Scope, pDef: DefinitionParameters): ApiTwitterExtras {
        val retrofit = scope.get<Retrofit>(parameters = TwitterParametersProvider)
        return retrofit.create(ApiTwitterExtras::class.java)
    }
}
