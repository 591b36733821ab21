/*
 * Resolves the ApiInstagramExtras client from the current scope without parameters and wraps it in
 * a new InstagramExtrasLoader. The client needs a definition visible to this scope when this runs.
 */
package com.selvoro.data.di

import com.dortavik.multicontent.core.util.InstagramExtrasLoader
import com.dortavik.multicontent.data.remote.ApiInstagramExtras
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InstagramExtrasLoaderFactory :
    Function2<Scope, DefinitionParameters, InstagramExtrasLoader> {
    override fun invoke(scope: Scope, pDef: DefinitionParameters): InstagramExtrasLoader {
        val api = scope.get<ApiInstagramExtras>()
        return InstagramExtrasLoader(api)
    }
}
