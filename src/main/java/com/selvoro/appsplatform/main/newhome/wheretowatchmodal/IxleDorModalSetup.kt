/*
 * Hosts a Compose bottom sheet inside the activity's modal container view, driven by the pre-match
 * view model's UI state and theme setting. The view model's secondary-button callback hides the
 * navigation bar and then shows the sheet. The sheet's back action reverses this: it restores the
 * bar and then hides the sheet.
 */
package com.selvoro.appsplatform.main.newhome.wheretowatchmodal

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.selvoro.core.compose.ui.components.home.IxleDorBottomSheet
import com.selvoro.core.compose.ui.components.home.heartteam.prematch.HeartTeamPreMatchViewModel
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.utils.getDarkValue
import com.selvoro.ge.app.databinding.ActivityMainBinding
import kotlinx.coroutines.launch

fun ixleDorModalSetup(binding: ActivityMainBinding, heartTeamPreMatchViewModel: HeartTeamPreMatchViewModel) {
    binding.whereToWhatchModalContainer.setContent {
        // The theme flow starts from "system" until it emits.
        val isDarkTheme = getDarkValue(heartTeamPreMatchViewModel.appTheme.collectAsState("system").value)

        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { sheetValue -> sheetValue == ModalBottomSheetValue.HalfExpanded },
            skipHalfExpanded = true
        )
        val HeartTeamPreMatchViewState by heartTeamPreMatchViewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        // Keyed on the whole view state, so the click callback is registered again each time the
        // state changes, capturing this composition's scope and sheet state.
        LaunchedEffect(HeartTeamPreMatchViewState) {
            heartTeamPreMatchViewModel.setSecondaryButtonClick {
                scope.launch {
                    binding.navigationBar.gone()
                    sheetState.show()
                }
            }
        }

        // The sheet is composed only while the state holds data; null data renders nothing.
        HeartTeamPreMatchViewState.data?.let {
            IxleDorBottomSheet(
                viewState = it,
                state = sheetState,
                isDarkTheme = isDarkTheme,
                onBackClick = {
                    scope.launch {
                        // This is the reverse of the show path: the bar reappears before the hide
                        // animation starts.
                        binding.navigationBar.visible()
                        sheetState.hide()
                    }
                }
            )
        }
    }
}
