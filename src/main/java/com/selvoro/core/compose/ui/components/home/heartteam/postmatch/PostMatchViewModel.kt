/*
 * Handles the same card, play and know-more clicks as the fetching view model, but loads nothing
 * itself. Each handler navigates first, either to the video player with the id as a string or to
 * the given URL. It then passes the click to the tracking class.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.postmatch

import android.os.Bundle
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.navigation.navigator.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PostMatchViewModel(
    private val heartTeamPostMatchTracking: HeartTeamPostMatchTracking,
    private val navigator: Navigator
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(HeartTeamPostMatchUiState(isLoading = true))
    val uiState: StateFlow<HeartTeamPostMatchUiState> get() = _uiState

    private fun navigateToVideo(videoId: Int) {
        val bundle = Bundle().apply {
            putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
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
        // The same URL goes both to navigation and to tracking, and tracking trims it for the
        // event label.
        navigator.navigateTo(url)
        heartTeamPostMatchTracking.onClickKnowMoreTracking(url)
    }
}
