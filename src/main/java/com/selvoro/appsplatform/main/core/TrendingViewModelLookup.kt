/*
 * Resolves TrendingViewModel from Koin's root scope on demand, so callers can hold a factory
 * function instead of the view model itself.
 */
package com.selvoro.appsplatform.main.core

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class TrendingViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> com.selvoro.appsplatform.main.newhome.trendingblock.ui.TrendingViewModel {
    override fun invoke(): com.selvoro.appsplatform.main.newhome.trendingblock.ui.TrendingViewModel {
        // The same qualifier and parameter supplier are reused on every call, and nothing here
        // caches the result.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            com.selvoro.appsplatform.main.newhome.trendingblock.ui.TrendingViewModel::class,
            qualifier,
            parameters
        )
    }
}
