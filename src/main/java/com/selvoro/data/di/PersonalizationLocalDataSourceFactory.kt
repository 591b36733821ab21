/*
 * Koin factory that builds a new PersonalizationLocalDataSource from the Android context
 * registered with Koin. PersonalizationRepositoryFactory requests this type from the scope.
 */
package com.selvoro.data.di

import com.selvoro.data.features.personalization.PersonalizationLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PersonalizationLocalDataSourceFactory :
    Function2<Scope, DefinitionParameters, PersonalizationLocalDataSource> {
    override fun invoke(
        scope: Scope,
        definitionParameter: DefinitionParameters
    ): PersonalizationLocalDataSource =
        PersonalizationLocalDataSource(context = scope.androidContext())
}
