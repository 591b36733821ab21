/*
 * Loads team groups on the IO dispatcher and splits them into one list per TeamGroup value, keyed
 * by the group's name. The lists build up in the shared entities map, and a snapshot is published
 * to uiState on Main after each group is added, so the UI fills in one group at a time. A null
 * fetch result sets an error state. Every state change copies the state with a fresh empty map.
 */
package com.selvoro.personalization.ui.grid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.usecase.personalization.FetchTeamGroupsUseCase
import com.selvoro.personalization.domain.TeamGroup
import com.selvoro.personalization.extensions.filterTeamsByGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamSelectionViewModel(
    private val fetchTeamGroupsUseCase: FetchTeamGroupsUseCase,
) : ViewModel() {

    /**
     * Starts as loading until loadTeamGroups publishes entities or an error.
     */
    private val _uiState = MutableStateFlow(EntitySelectionUiState(isLoading = true))
    val uiState: StateFlow<EntitySelectionUiState>
        get() = _uiState

    fun loadTeamGroups() {
        // Clears entities and the error flag in uiState, but not the entities field.
        setLoading()

        viewModelScope.launch(Dispatchers.IO) {
            val teamGroups = fetchTeamGroupsUseCase()
            // Null means the fetch failed; any non-null result goes through grouping.
            if (teamGroups != null) {
                withContext(Dispatchers.Default) {
                    // Groups follow enum declaration order. With three groups, the UI receives
                    // three states holding 1, 2 and 3 keys.
                    TeamGroup.values().forEach { teamGroup ->
                        entities[teamGroup.name] = teamGroups.filterTeamsByGroup(teamGroup).toList()
                        withContext(Dispatchers.Main) {
                            setEntities(entities)
                        }
                    }
                }
            } else {
                setError()
            }
        }
    }

    internal fun setEntities(entities: Map<String, List<Entity>>) {
        // The state gets a new empty map filled from the argument, so the published map is
        // separate from the entities field.
        _uiState.value = uiState.value.copy(isLoading = false, hasError = false, entities = mutableMapOf())
        (_uiState.value.entities as MutableMap<String, List<Entity>>).putAll(entities)
    }

    /**
     * Keys persist across loads; a reload overwrites the same group names.
     */
    internal val entities: MutableMap<String, List<Entity>> = mutableMapOf()

    private fun setError() {
        // The error state drops any shown entities.
        _uiState.value = uiState.value.copy(isLoading = false, hasError = true, entities = mutableMapOf())
    }

    private fun setLoading() {
        _uiState.value = uiState.value.copy(isLoading = true, hasError = false, entities = mutableMapOf())
    }

}
