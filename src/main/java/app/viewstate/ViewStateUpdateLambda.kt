/*
 * Maps a playback event or state onto the view state held by PlaybackViewModel and writes it into
 * vm.mutableLiveData. LoadingEvent and EmptyEvent differ only in the LoadingState flag (true vs
 * false), and cancel and seek both reset to IdleState.
 */
package app.viewstate

import playerstate.BufferingState
import playerstate.CancelEvent
import playerstate.DismissEvent
import playerstate.DismissedState
import playerstate.EmptyEvent
import playerstate.ErrorEvent
import playerstate.ErrorState
import playerstate.IdleState
import playerstate.LoadingEvent
import playerstate.LoadingState
import playerstate.PlaybackReady
import playerstate.PlaybackSeek
import playerstate.PlaybackState
import playerstate.ReadyState
import playback.viewmodel.PlaybackViewModel

fun ViewStateUpdateLambda(vm: PlaybackViewModel, viewState: PlaybackState) {
    // Any input not listed reaches else and returns before the assignment, so the LiveData keeps
    // its previous value.
    vm.mutableLiveData.value = when (viewState) {
        is LoadingEvent -> LoadingState(true)
        is EmptyEvent -> LoadingState(false)
        is CancelEvent, is PlaybackSeek -> IdleState
        // ErrorEvent and PlaybackReady are matched by equality, not with an is check.
        ErrorEvent -> ErrorState(true)
        PlaybackReady -> ReadyState
        is DismissEvent -> DismissedState
        is BufferingState -> ErrorState(viewState.isError)
        else -> return
    }
}
