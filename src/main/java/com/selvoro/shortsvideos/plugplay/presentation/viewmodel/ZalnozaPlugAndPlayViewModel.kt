/*
 * Loads a rail through the use case and hands it to a listener as a view object. Also forwards UI
 * analytics events to the event repository. Both run in viewModelScope, so they are cancelled when
 * the view model is cleared.
 */
package com.selvoro.shortsvideos.plugplay.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.rentenex.network.domain.usecases.NetworkRequestUseCase
import com.selvoro.rentenex.ui.rail.RailVO
import com.selvoro.rentenex.ui.rail.ShortVideoVO
import app.content.EventDetails
import app.shortvideo.repository.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shortvideo.model.Rail
import app.shortvideo.model.ViewEvent

class ZalnozaPlugAndPlayViewModel(
    private val getRenteNexUseCase: NetworkRequestUseCase,
    private val eventRepository: EventRepository
) : ViewModel() {

    /**
     * Copies each video field by field into a new mutable list, so the view object does not share
     * the model's list.
     */
    private fun Rail.toRail(): RailVO {
        return RailVO(id).also { rail ->
            rail.renteNex = renteNex.map {
                ShortVideoVO(
                    id = it.id,
                    thumbUrl = it.thumbURL,
                    title = it.title,
                    description = it.description,
                    ctaUrl = it.ctaUrl,
                    preview = it.preview,
                    duration = it.duration
                )
            }.toMutableList()
        }
    }

    fun getItems(railId: String, tenant: String, callback: PlugPlayViewModelListener) {
        // viewModelScope runs on the main dispatcher, so the listener is called on the main
        // thread. Neither callback fires if the view model is cleared first.
        viewModelScope.launch {
            getRenteNexUseCase(railId, tenant)
                .onSuccess { callback.onRailLoaded(it.toRail()) }
                .onFailure { callback.onError(it) }
        }
    }

    fun sendEvent(uiEvent: EventDetails) {
        // Only category, action and label are carried into the event.
        val event = ViewEvent(uiEvent.category, uiEvent.action, uiEvent.label)
        // sendEvent returns at once, and the send runs later on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            eventRepository.send("0000", event)
        }
    }
}
