/*
 * Creates the view model for ViewModelProvider from the control and analytics dependencies it
 * holds. modelClass is not checked, so every request gets a PlaybackViewModel cast to T.
 */
package playback.viewmodel

import analytics.AnalyticsDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import playback.control.PlaybackControl

internal class PlaybackViewModelFactory(
    private val playbackControl: PlaybackControl,
    private val analyticsDispatcher: AnalyticsDispatcher,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PlaybackViewModel(playbackControl, analyticsDispatcher) as T
    }
}
