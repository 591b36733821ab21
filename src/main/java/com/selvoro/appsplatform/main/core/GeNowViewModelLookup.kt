/*
 * Supplies a GeNowViewModel on demand by looking it up in Koin's root scope with the qualifier and
 * parameters stored at construction.
 */
package com.selvoro.appsplatform.main.core

import com.selvoro.core.compose.ui.components.home.GeNowViewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class GeNowViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> GeNowViewModel {
    /**
     * Koin throws if no matching definition is registered; whether each call yields a new instance
     * depends on how that definition is declared.
     */
    override fun invoke(): GeNowViewModel {
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            GeNowViewModel::class,
            this.qualifier,
            this.parameters
        )
    }
}
