/*
 * Builds the ApiInstagramExtras client for Koin. It resolves a Retrofit instance with the
 * parameters from InstagramParametersProvider, then has Retrofit generate an implementation of the
 * interface.
 */
package com.selvoro.data.di

import com.dortavik.multicontent.data.remote.ApiInstagramExtras
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiInstagramExtrasFactory :
    Function2<Scope, DefinitionParameters, ApiInstagramExtras> {
    override fun invoke(scope: Scope, pDef: DefinitionParameters): ApiInstagramExtras {
        val retrofit = scope.get<Retrofit>(parameters = InstagramParametersProvider)
        return retrofit.create(ApiInstagramExtras::class.java)
    }
}
