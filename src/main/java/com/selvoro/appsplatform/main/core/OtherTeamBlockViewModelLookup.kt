/*
 * Turns a Koin root-scope lookup of OtherTeamBlockViewModel into a plain function, so the view
 * model is resolved only when that function is called.
 */
package com.selvoro.appsplatform.main.core

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class OtherTeamBlockViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> com.selvoro.appsplatform.main.newhome.otherteamblock.viewmodel.OtherTeamBlockViewModel {
    override fun invoke(): com.selvoro.appsplatform.main.newhome.otherteamblock.viewmodel.OtherTeamBlockViewModel {
        // The captured qualifier picks among several definitions of the same type; with null, Koin
        // uses the unqualified one.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            com.selvoro.appsplatform.main.newhome.otherteamblock.viewmodel.OtherTeamBlockViewModel::class,
            qualifier,
            parameters
        )
    }
}
