/*
 * Produces the SpecialBlockTracking instance from Koin's root scope when invoked rather than when
 * constructed, using the stored qualifier and parameters.
 */
package com.selvoro.appsplatform.main.core

import com.selvoro.appsplatform.main.newhome.specialblock.tracking.SpecialBlockTracking
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SpecialBlockTrackingLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> SpecialBlockTracking {
    override fun invoke(): SpecialBlockTracking {
        // Whether repeated calls share one instance depends on the Koin definition, not on this
        // class.
        return this.component.getKoin()._scopeRegistry.rootScope.get(
            SpecialBlockTracking::class,
            qualifier,
            parameters
        )
    }
}
