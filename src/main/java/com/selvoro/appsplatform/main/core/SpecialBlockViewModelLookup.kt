/*
 * Each invoke asks Koin's root scope for a SpecialBlockViewModel matching the captured qualifier,
 * passing along the optional parameter supplier.
 */
package com.selvoro.appsplatform.main.core

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SpecialBlockViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> com.selvoro.appsplatform.main.newhome.specialblock.ui.SpecialBlockViewModel {
    override fun invoke(): com.selvoro.appsplatform.main.newhome.specialblock.ui.SpecialBlockViewModel {
        // A null parameters supplier means the definition is built with no parameters; Koin throws
        // when no matching definition exists.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            com.selvoro.appsplatform.main.newhome.specialblock.ui.SpecialBlockViewModel::class,
            qualifier,
            parameters
        )
    }
}
