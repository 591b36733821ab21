/*
 * Resolves the ApiTwitterExtras client from the current scope without parameters and wraps it in a
 * new TwitterExtrasLoader. The client needs a definition visible to this scope when this runs.
 */
package com.selvoro.data.di

import com.dortavik.multicontent.core.util.TwitterExtrasLoader
import com.dortavik.multicontent.data.remote.ApiTwitterExtras
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TwitterExtrasLoaderFactory :
    Function2<Scope, DefinitionParameters, TwitterExtrasLoader> {
    override fun invoke(scope: Scope, pDef: DefinitionParameters): TwitterExtrasLoader {
        val api = scope.get<ApiTwitterExtras>()
        return TwitterExtrasLoader(api)
    }
}
