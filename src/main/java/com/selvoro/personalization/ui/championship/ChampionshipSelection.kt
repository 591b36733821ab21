/*
 * Shows the championship picker for whatever state the view model currently publishes. A loaded
 * state becomes a championship list, and a loading state becomes a spinner. A failed state becomes
 * an error view whose retry asks the view model to load again. Clicks on list items are passed to
 * the caller's onChampionshipClick. The optional eventualContent is drawn in the same Box after
 * the state content.
 */
package com.selvoro.personalization.ui.championship

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.selvoro.compose.ui.components.Loading
import com.selvoro.core.compose.ui.components.Error
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.personalization.Championship

@Composable
fun ChampionshipSelection(
    viewModel: ChampionshipSelectionViewModel,
    selectedEntities: List<Entity>,
    modifier: Modifier = Modifier,
    eventualContent: @Composable () -> Unit = {},
    onChampionshipClick: (Championship) -> Unit = {},
    showDivider: Boolean = false,
    championshipTextColor: Color = Color.White,
    isDarkMode: Boolean = false,
    backgroundColor: Color = Color.White,
) {

    // collectAsState starts from the flow's current value and recomposes this function each time
    // the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Binding the state to a local value lets the Result branch smart cast, which a delegated
        // property would not allow.
        when (val currentState = uiState) {
            is ChampionshipSelectionUiState.Result -> ChampionshipList(
                championships = currentState.championships,
                selectedEntities = selectedEntities,
                modifier = modifier,
                onItemSelect = { item -> onChampionshipClick(item) },
                isDarkMode = isDarkMode,
                backgroundColor = backgroundColor
            )
            ChampionshipSelectionUiState.Loading -> Loading()
            // Retry calls loadChampionships, which puts the screen back into Loading before it
            // fetches again.
            ChampionshipSelectionUiState.Error -> Error { viewModel.loadChampionships() }
        }
        // Because it is drawn last inside the Box, it sits above whichever state content is
        // showing, aligned top-start.
        eventualContent()
    }
}
