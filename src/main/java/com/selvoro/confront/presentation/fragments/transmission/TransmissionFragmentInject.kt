/*
 * Supplies a ConfrontTracking as a no-argument function, resolved from the root scope of the Koin
 * container reachable through the given component, so the lookup runs only when the function is
 * called.
 */
package com.selvoro.confront.presentation.fragments.transmission

import android.content.ComponentCallbacks
import com.selvoro.confront.utils.ConfrontTracking
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TransmissionFragmentInject(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ConfrontTracking> {
    /**
     * Each call does a fresh root-scope lookup with the stored qualifier and parameters.
     */
    override fun invoke() = thisInject.getKoin()._scopeRegistry.rootScope.get<ConfrontTracking>(qualifier, parameters)
}
