/*
 * Koin factory that creates a CustomDimensionRepositoryImpl. Its one dependency, a
 * CustomDimensionLocalSource, is resolved from the same scope, so that type needs a definition
 * there or the lookup fails.
 */
package com.selvoro.data.di

import com.selvoro.data.features.customDimensions.CustomDimensionRepositoryImpl
import com.selvoro.data.features.homelive.CustomDimensionLocalSource
import com.selvoro.domain.repository.CustomDimensionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomDimensionRepositoryFactory :
    Function2<Scope, DefinitionParameters, CustomDimensionRepository> {
    override fun invoke(
        scope: Scope,
        definitionParameter: DefinitionParameters
    ): CustomDimensionRepository = CustomDimensionRepositoryImpl(
        customDimensionLocalSource = scope.get<CustomDimensionLocalSource>()
    )
}
