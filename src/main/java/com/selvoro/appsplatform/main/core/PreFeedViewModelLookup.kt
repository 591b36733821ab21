/*
 * Provides PreFeedViewModel from Koin's root scope on each invoke, using the qualifier and
 * parameter supplier stored at construction.
 */
package com.selvoro.appsplatform.main.core

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PreFeedViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> PreFeedViewModel {
    override fun invoke(): PreFeedViewModel {
        // If no definition matches the type and qualifier, Koin throws rather than returning null.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            PreFeedViewModel::class,
            this.qualifier,
            this.parameters
        )
    }
}
