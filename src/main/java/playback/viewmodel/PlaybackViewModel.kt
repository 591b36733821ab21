/*
 * Keeps the latest PlaybackState2 for observers. eventHandler is the entry point: it launches a
 * main-dispatcher coroutine that stores each state in the private mutable LiveData, which is
 * exposed read-only as liveData. onCleared cancels viewModelJob, which ends that scope.
 */
package playback.viewmodel

import analytics.AnalyticsDispatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import playback.control.PlaybackControl
import playback.state.PlaybackState2

internal class PlaybackViewModel(
    val playbackControl: PlaybackControl,
    val analyticsDispatcher: AnalyticsDispatcher,
) : ViewModel() {
    val viewModelJob = SupervisorJob()

    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val mutableLiveData = MutableLiveData<PlaybackState2>()

    val liveData: LiveData<PlaybackState2> = mutableLiveData

    // Each incoming state is handled in a coroutine on the view model's scope
    val eventHandler: (PlaybackState2) -> Unit = {
        viewModelScope.launch {
            // Assigning value rather than calling postValue requires the main thread, which
            // Dispatchers.Main in viewModelScope provides.
            mutableLiveData.value = it
        }
    }

    public override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
