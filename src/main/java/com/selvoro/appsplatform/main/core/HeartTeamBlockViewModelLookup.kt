/*
 * Wraps a root-scope Koin lookup of HeartTeamBlockViewModel in a function object, so the view
 * model is resolved when invoke is called, not when this class is constructed.
 */
package com.selvoro.appsplatform.main.core

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * The three constructor values are captured unchanged and reused on every invoke.
 */
class HeartTeamBlockViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.viewmodel.HeartTeamBlockViewModel {
    override fun invoke(): com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.viewmodel.HeartTeamBlockViewModel {
        // Looks in rootScope directly, so definitions that exist only in a child scope are not
        // found here.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.viewmodel.HeartTeamBlockViewModel::class,
            this.qualifier,
            parameters
        )
    }
}
