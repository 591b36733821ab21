/*
 * Holds a process-wide tenant, product name and one shared use case, and builds a ViewModel
 * factory. The factory's constructor may overwrite the shared tenant and product, then creates its
 * event repository from them. Each ViewModel the factory creates gets the shared use case and that
 * factory's repository.
 */
package com.selvoro.shortsvideos.plugplay.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics3.AnalyticsRepositoryProvider
import analytics3.RenteNexUseCaseProvider
import com.selvoro.rentenex.network.domain.usecases.NetworkRequestUseCase
import app.shortvideo.repository.EventRepository

object ZalnozaConfig {
    var tenant: String? = null
    /**
     * Created once when the object is first accessed, then passed to every view model from every
     * factory.
     */
    val useCase: NetworkRequestUseCase = RenteNexUseCaseProvider.INSTANCE.createUseCase()
    var productName: String = "unknown"

    fun createFactory(tenant: String?, productName: String): ViewModelProvider.NewInstanceFactory =
        ViewModelFactory(tenant, productName)

    private class ViewModelFactory(
        tenant: String?,
        productName: String?
    ) : ViewModelProvider.NewInstanceFactory() {
        private val eventRepository: EventRepository

        init {
            with(AnalyticsRepositoryProvider) {
                // The stored config is only replaced when both values are given
                if (!tenant.isNullOrBlank() && !productName.isNullOrBlank()) {
                    ZalnozaConfig.tenant = tenant
                    ZalnozaConfig.productName = productName
                }
                // This reads the shared fields, not the arguments. A factory built with a blank
                // value reuses what an earlier factory stored, or null and "unknown" if none did.
                eventRepository = createRepository(ZalnozaConfig.tenant, ZalnozaConfig.productName)
            }
        }

        // modelClass is ignored. Each call builds a new ZalnozaPlugAndPlayViewModel with the
        // shared use case and this factory's repository.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ZalnozaPlugAndPlayViewModel(useCase, eventRepository) as T
        }
    }
}
