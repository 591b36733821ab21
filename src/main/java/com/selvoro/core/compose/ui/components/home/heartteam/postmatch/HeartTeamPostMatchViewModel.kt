/*
 * Loads the heart team post-match item once, when the view model is created, and exposes it as a
 * state flow that starts in loading and turns loading off when the use case returns. The click
 * handlers either open the video player with the item's video id or open the given URL, and then
 * hand the click to the tracking class.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.postmatch

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.domain.usecase.heartTeamPostMatch.HeartTeamPostMatchUseCase
import com.selvoro.core.navigation.navigator.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HeartTeamPostMatchViewModel(
    private val heartTeamPostMatchUseCase: HeartTeamPostMatchUseCase,
    private val heartTeamPostMatchTracking: HeartTeamPostMatchTracking,
    private val navigator: Navigator
) : BaseViewModel() {
    /**
     * Starts with isLoading true so the UI shows loading before the first fetch completes.
     */
    private val _uiState = MutableStateFlow(HeartTeamPostMatchUiState(isLoading = true))
    val uiState: StateFlow<HeartTeamPostMatchUiState> get() = _uiState

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            val data = heartTeamPostMatchUseCase.getHeartTeamPostMatch()
            // Clears loading and stores the result in one update; a null result leaves data null
            // with loading off.
            _uiState.update { it.copy(isLoading = false, data = data) }
        }
    }

    private fun navigateToVideo(videoId: Int) {
        val bundle = Bundle().apply {
            putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
            // The numeric id is sent as text, so 42 becomes "42".
            putString("EXTRA_VIDEO_ID_OR_URL", "$videoId")
        }
        navigator.navigateTo("com.selvoro.player.VideoContentActivity", bundle)
    }

    fun onClickCardItem(videoTitle: String, videoId: Int) {
        navigateToVideo(videoId)
        heartTeamPostMatchTracking.onClickCardTracking(videoTitle, videoId.toString())
    }

    fun onClickCtaPlay(videoTitle: String, videoId: Int) {
        navigateToVideo(videoId)
        heartTeamPostMatchTracking.onClickPlayTracking(videoTitle, videoId.toString())
    }

    fun onClickKnowMoreBtn(url: String) {
        navigator.navigateTo(url)
        heartTeamPostMatchTracking.onClickKnowMoreTracking(url)
    }
}
