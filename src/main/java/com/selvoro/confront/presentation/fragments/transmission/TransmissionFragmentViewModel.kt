/*
 * Wraps a Koin view-model lookup for TransmissionController in a no-argument function, so the
 * owner's ViewModelStore is queried only when invoke runs, using the stored qualifier and
 * parameters.
 */
package com.selvoro.confront.presentation.fragments.transmission

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TransmissionFragmentViewModel(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<TransmissionController> {
    override fun invoke() = owner.getViewModel<TransmissionController>(qualifier, parameters)
}
