/*
 * Resolves a GatoMestreViewModel from Koin's root scope each time it is invoked, so it can stand
 * in wherever a no-argument supplier of that view model is expected.
 */
package com.selvoro.appsplatform.main.core

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class GatoMestreViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> com.selvoro.appsplatform.main.newhome.gatomestreblock.ui.GatoMestreViewModel {
    override fun invoke(): com.selvoro.appsplatform.main.newhome.gatomestreblock.ui.GatoMestreViewModel {
        // A null qualifier selects the unqualified definition, and a null parameters supplier
        // means no parameters are passed to it.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            com.selvoro.appsplatform.main.newhome.gatomestreblock.ui.GatoMestreViewModel::class,
            qualifier,
            parameters
        )
    }
}
