/*
 * Builds AlroTorPlayerViewModel with the given PlaybackControl and analytics dispatcher for
 * ViewModelProvider. create returns a new instance whatever modelClass is requested, and casts it
 * unchecked to T.
 */
package com.selvoro.audiopubplayer.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvoro.audiopubplayer.analytics.PlayerAnalyticsDispatcher
import com.selvoro.audiopubplayer.service.PlaybackControl

internal class AlroTorPlayerViewModelFactory(
    private val playbackControl: PlaybackControl,
    private val analyticsDispatcher: PlayerAnalyticsDispatcher
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AlroTorPlayerViewModel(
            playbackControl = playbackControl,
            analyticsDispatcher = analyticsDispatcher
        ) as T
    }
}
