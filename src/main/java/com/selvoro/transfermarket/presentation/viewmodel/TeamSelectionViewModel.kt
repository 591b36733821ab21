/*
 * Loads teams once and groups them by division for a selection screen, exposing loading, error and
 * grouped results through one StateFlow. loadTeamGroups marks the state as loading, fetches on the
 * IO dispatcher, and then either records an error or fills the entities map on the main
 * dispatcher. Each group's list is filed under the DivisionGroup name and published through
 * setEntities.
 */
package com.selvoro.transfermarket.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.transfermarket.data.DivisionGroup
import com.selvoro.transfermarket.data.EntitySelectionUiState
import com.selvoro.transfermarket.data.TeamInfoEntity
import com.selvoro.transfermarket.domain.MosaicTeamsUseCase
import com.selvoro.transfermarket.extension.filterTeamsByGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TeamSelectionViewModel(
    private val fetchTeamGroupsUseCase: MosaicTeamsUseCase
) : ViewModel() {

    /**
     * Keyed by DivisionGroup name and kept across loads, so a reload replaces each group's list
     * instead of clearing the map first.
     */
    private val entities: MutableMap<String, List<TeamInfoEntity>> = mutableMapOf()
    private val _uiState = MutableStateFlow(
        EntitySelectionUiState(
            isLoading = true
        )
    )

    val uiState: StateFlow<EntitySelectionUiState>
        get() = _uiState

    private fun setEntities(entities: Map<String, List<TeamInfoEntity>>) {
        // Puts a fresh empty map into the state, then fills that same map in place through the
        // cast, so the state holds its own map rather than this field.
        _uiState.value = uiState.value.copy(hasError = false, isLoading = false, entities = mutableMapOf())
        with(_uiState.value.entities as MutableMap<String, List<TeamInfoEntity>>) {
            putAll(entities)
        }
    }

    private fun setError() {
        _uiState.value = uiState.value.copy(hasError = true, isLoading = false, entities = mutableMapOf())
    }

    private fun setLoading() {
        _uiState.value = uiState.value.copy(hasError = false, isLoading = true, entities = mutableMapOf())
    }

    fun loadTeamGroups() {
        setLoading()

        // A null result from the use case counts as an error, and no other failure path is handled
        // here.
        viewModelScope.launch(Dispatchers.IO) {
            val mosaicEntities = fetchTeamGroupsUseCase.getMosaicTeams()
            mosaicEntities?.let {
                withContext(Dispatchers.Main) {
                    // setEntities runs after each group is stored, each time with every group
                    // filled so far; with three groups it runs three times, and the last run holds
                    // all three.
                    DivisionGroup.entries.forEach { divisionGroup ->
                        entities[divisionGroup.name] = mosaicEntities.filterTeamsByGroup(group = divisionGroup)
                            .toList()

                        withContext(Dispatchers.Main) {
                            setEntities(entities = entities)
                        }
                    }
                }
            } ?: kotlin.run {
                setError()
            }
        }
    }
}
