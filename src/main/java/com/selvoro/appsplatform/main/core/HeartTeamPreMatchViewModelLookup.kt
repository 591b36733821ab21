/*
 * Defers resolution of HeartTeamPreMatchViewModel to call time, fetching it from Koin's root scope
 * with the qualifier and parameter supplier fixed at construction.
 */
package com.selvoro.appsplatform.main.core

import com.selvoro.core.compose.ui.components.home.heartteam.prematch.HeartTeamPreMatchViewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HeartTeamPreMatchViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> HeartTeamPreMatchViewModel {
    override fun invoke(): HeartTeamPreMatchViewModel {
        // Each call repeats the lookup, and a missing definition makes Koin throw, so this must
        // only be invoked after the defining module is loaded.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            HeartTeamPreMatchViewModel::class,
            qualifier,
            parameters
        )
    }
}
