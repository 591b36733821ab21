/*
 * Lazily provides a HeartTeamPostMatchViewModel by asking Koin's root scope for it with the
 * captured qualifier and parameter supplier.
 */
package com.selvoro.appsplatform.main.core

import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.HeartTeamPostMatchViewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HeartTeamPostMatchViewModelLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> HeartTeamPostMatchViewModel {
    override fun invoke(): HeartTeamPostMatchViewModel {
        // The parameters lambda is passed through as given; when it is null, the definition
        // receives no parameters.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            HeartTeamPostMatchViewModel::class,
            qualifier,
            parameters
        )
    }
}
