/*
 * Shows a sport grid from the view model's state and starts loading from lifecycle events. The
 * latest lifecycle event is mirrored into local state, and an effect keyed on it calls loadSports
 * whenever that event is ON_CREATE. Caller content is drawn after the grid in the same box.
 */
package com.selvoro.personalization.ui.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.core.domain.entity.Entity

@Composable
fun SportSelection(
    viewModel: SportSelectionViewModel,
    selectedEntities: List<Entity> = emptyList(),
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    onEntityClick: (entity: Entity) -> Unit = {},
    highlighted: Boolean = false,
    tint: Color = Color.White
) {
    // Collects only while the lifecycle is at least STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Starts at ON_CREATE, so loadSports runs on first composition before any event has been
    // observed.
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val owner = LocalLifecycleOwner.current
    // Keyed on the event, so every change re-registers the observer, which is then replayed the
    // events up to the owner's current state.
    DisposableEffect(lifecycleEvent) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent = event }
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }

    // Called once each time the composed event becomes ON_CREATE, not on every recomposition.
    val event = lifecycleEvent
    LaunchedEffect(event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModel.loadSports()
            else -> {}
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Loading and Error draw nothing, but content() below still renders in every case.
        when (val result = state) {
            is SportSelectionUiState.Loading -> {}
            is SportSelectionUiState.Success -> {
                // The highlighted and tint parameters are passed through as isDarkMode and
                // backgroundColor.
                ZenviRa(
                    result.entities,
                    selectedEntities,
                    onItemSelect = { entity -> onEntityClick(entity) },
                    isDarkMode = highlighted,
                    backgroundColor = tint
                )
            }

            is SportSelectionUiState.Error -> {}
        }
        content()
    }
}
