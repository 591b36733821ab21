/*
 * Supplies TransferMarketViewModel lazily through Koin's root scope; the class is internal, so
 * only this module can construct it.
 */
package com.selvoro.appsplatform.main.core

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class TransferMarketViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.TransferMarketViewModel {
    override fun invoke(): com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.TransferMarketViewModel {
        // Only the root scope is searched, so definitions declared solely in a child scope are not
        // found here.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.TransferMarketViewModel::class,
            qualifier,
            parameters
        )
    }
}
