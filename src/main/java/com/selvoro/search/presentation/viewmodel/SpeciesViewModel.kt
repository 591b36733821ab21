/*
 * Exposes a paged list of species to the UI, loading it through the two use cases. getSpecies
 * first obtains a query from IGetQueryUseCase, then passes it with the species filter to
 * SpeciesUseCase and pushes each emitted PagingData into the LiveData observed by the view.
 */
package com.selvoro.search.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvoro.architecture.StateViewModel
import com.selvoro.search.domain.model.SpeciesDomain
import com.selvoro.search.domain.usecase.IGetQueryUseCase
import com.selvoro.search.domain.usecase.SpeciesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SpeciesViewModel(
    private val speciesUseCase: SpeciesUseCase,
    private val getQueryUseCaseImpl: IGetQueryUseCase
) : StateViewModel() {

    private val _speciesMutableLiveData = MutableLiveData<PagingData<SpeciesDomain>>()
    /**
     * Observers get a read-only view of the same backing MutableLiveData.
     */
    val speciesLiveData: LiveData<PagingData<SpeciesDomain>> by lazy { _speciesMutableLiveData }

    /**
     * Each call launches its own coroutine; the returned Job lets the caller cancel that
     * collection.
     */
    fun getSpecies(specie: String = ""): Job = viewModelScope.launch {
        val query = getQueryUseCaseImpl.invoke()

        // cachedIn keeps loaded pages alive for viewModelScope, so configuration changes reuse
        // them instead of reloading.
        val response = speciesUseCase.invoke(query, specie)
            .cachedIn(viewModelScope)
            .catch { println("Error: ${it.message}") }

        // Suspends for the flow's lifetime; each new PagingData replaces the previous value.
        response.collectLatest {
            _speciesMutableLiveData.value = it
        }

    }
}
