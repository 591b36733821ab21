/*
 * Fetches the sport list on the IO dispatcher and exposes it as a state flow. The state moves from
 * Loading to Success, with each sport turned into a generic Entity for the grid. A failed fetch is
 * only logged, so the state stays at Loading.
 */
package com.selvoro.personalization.ui.grid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.entity.personalization.Sport
import com.selvoro.core.domain.usecase.personalization.SportUseCase
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SportSelectionViewModel(
    private val sportUseCase: SportUseCase
) : ViewModel() {

    /**
     * Starts at Loading, so the UI shows a loading state before the first call to loadSports.
     */
    private val _uiState = MutableStateFlow<SportSelectionUiState>(SportSelectionUiState.Loading)
    val uiState: StateFlow<SportSelectionUiState>
        get() = _uiState

    fun loadSports() {
        // Each call resets to Loading, so a reload shows the loading state again.
        _uiState.value = SportSelectionUiState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            sportUseCase.getSportList().fold({
                _uiState.value = SportSelectionUiState.Success(
                    entities = it.map { sport: Sport ->

                        val gridImage = sport.logoSvg ?: sport.logoUrl

                        // The slug becomes the entity id. The badge uses the SVG logo, falls back
                        // to the logo URL, and is null when both are null.
                        Entity(
                            id = sport.slug,
                            type = EntityType.SPORT,
                            name = sport.name,
                            badgeSvg = gridImage,
                            feedUrl = sport.url
                        )
                    }
                )
            }, {
                // uiState is not changed here, so the screen stays at Loading.
                Logger.e(it)
            })
        }
    }

}
