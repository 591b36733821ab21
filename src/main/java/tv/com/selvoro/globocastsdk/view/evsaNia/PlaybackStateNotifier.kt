/*
 * Tracks a three-valued playing state (true, false, or null for loading) and reports it to a
 * weakly held listener. setState notifies only on an actual change. toggle does not change the
 * state itself: it reports loading and asks the listener to activate or deactivate, the reverse of
 * the current state.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia

import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.view.evsaNia.viewModels.PlaybackState

internal class PlaybackStateNotifier(
    private var state: Boolean?,
    observer: StateListener
) {

    interface StateListener {
        fun onActivated(notifier: PlaybackStateNotifier)
        fun onDeactivated(notifier: PlaybackStateNotifier)
        fun onPlaybackState(state: PlaybackState, notifier: PlaybackStateNotifier)
    }

    private val observer: WeakReference<StateListener> = WeakReference<StateListener>(observer)

    private fun dispatchState(state: Boolean?) {
        if (state == true) {
            observer.get()?.onPlaybackState(PlaybackState.ON, this)
        } else if (state == false) {
            observer.get()?.onPlaybackState(PlaybackState.OFF, this)
        } else if (state == null) {
            observer.get()?.onPlaybackState(PlaybackState.LOADING, this)
        }
    }

    private fun dispatchToggle(active: Boolean) {
        if (active) {
            observer.get()?.onActivated(this)
        } else if (!active) {
            observer.get()?.onDeactivated(this)
        }
    }

    /**
     * Repeated values are ignored, so calling setState(true) twice notifies the listener once.
     */
    fun setState(state: Boolean?) {
        if (this.state != state) {
            this.state = state
            dispatchState(state)
        }
    }

    /**
     * After this, every dispatch is silently dropped because the weak reference is empty.
     */
    fun clear() {
        this.observer.clear()
    }

    /**
     * Does nothing while the state is null. Example: with state true it sends LOADING and then
     * onDeactivated, but the stored state stays true until setState is called.
     */
    fun toggle() {
        this.state?.also { notNullState ->
            dispatchState(null)
            dispatchToggle(!notNullState)
        }
    }

}
