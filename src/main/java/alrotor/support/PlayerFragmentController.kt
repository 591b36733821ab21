/*
 * Finds the player fragment in the latest running activity and passes player view state to the
 * shared state holder and its listeners.
 */
package alrotor.support

import androidx.fragment.app.FragmentActivity
import app.share2.PlayerViewStateHolder
import audio.pubplayer.ActivityTracker
import com.selvoro.audiopubplayer.presentation.fragment.AlroTorPlayerFragment
import playerview.PlayerViewState

class PlayerFragmentController(
    private val activityManager: ActivityTracker,
) {
    val playerViewListener = PlayerViewStateHolder()

    fun findPlayerFragment(): AlroTorPlayerFragment? {
        // Takes the activity from the tracker's latest running entry and looks the fragment up by
        // tag; a missing entry or fragment, or one of another type, yields null.
        return activityManager.findLatestRunning()
            ?.let { (it.first as FragmentActivity).supportFragmentManager.findFragmentByTag("AlroTorPlayerFragment") }
            ?.takeIf { it is AlroTorPlayerFragment }
            ?.let { it as AlroTorPlayerFragment }
    }

    fun dispatchPlayerViewState(playerViewState: PlayerViewState) {
        // Stores the state before notifying, then hands it to each registered listener in order.
        playerViewListener.listener = playerViewState
        playerViewListener.listeners.forEach { it.invoke(playerViewState) }
    }
}
