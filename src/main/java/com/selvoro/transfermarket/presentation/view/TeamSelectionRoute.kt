package com.selvoro.transfermarket.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.team.model.TeamEntity

import com.selvoro.transfermarket.presentation.viewmodel.TeamSelectionViewModel

import org.koin.java.KoinJavaComponent

/**
 * Resolved once when this file's class loads, so every call of the route shares the same view
 * model.
 */
private val viewModel: TeamSelectionViewModel = KoinJavaComponent.getKoin().get()

@Composable
fun TeamSelectionRoute(
    onTeamSelected: (TeamEntity) -> Unit = {},
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    val lifecycleState = remember{ mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the stored event, so each event removes and re-adds the observer.
    DisposableEffect(lifecycleState.value) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            lifecycleState.value = event
        }
        lifecycleOwner.lifecycle.apply { addObserver(lifecycleObserver) }
        onDispose {
            lifecycleOwner.lifecycle.apply { removeObserver(lifecycleObserver) }
        }
    }

    // This runs each time the stored event changes to ON_CREATE, not on every recomposition.
    // The initial value makes the first composition load. The event is read here, as composed:
    // the observer above has already moved the state on when the effect starts.
    val lifecycleEvent = lifecycleState.value
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.loadTeamGroups()
            }

            else -> {}
        }
    }

    when {
        // Loading is checked before the error state.
        state.isLoading -> Loading()
        state.hasError -> Error { viewModel.loadTeamGroups() }
        else -> TeamSelection(onTeamClick = onTeamSelected, state = state)
    }
}
