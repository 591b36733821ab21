/*
 * When enabled, a click pauses the player and reports the clicked video's id as a string. Playback
 * listeners can be added through onSecond or register and removed through onFirst or unregister.
 */
package rail

import com.selvoro.rentenex.ui.rail.ShortVideoVO
import player.ClickHandler
import player.Player2

class RailPlaybackObserver(private val enabled: Boolean,
                           private val player: Player2?,
                           private val callback: ((String) -> Unit)?
) : ClickHandler {
    private val observers = mutableListOf<PlaybackListener>()
    override fun onClick(data: ShortVideoVO?) {
        if (enabled) {
            player?.pause()
            data?.apply {
                callback?.invoke(data.id.toString())
            }
        }
    }

    /**
     * t must be a non-null PlaybackListener or the cast throws, and onSecond has the same rule.
     */
    override fun onFirst(t: Any?) {
        unregister(t as PlaybackListener)
    }

    override fun onSecond(t: Any?) {
        register(t as PlaybackListener)
    }

    fun register(observer: PlaybackListener) {
        // Every observer's share button visibility follows enabled, but observers are only kept
        // when enabled is true.
        observer.setShareButtonVisible(enabled)
        if(enabled) {
            observers.add(observer)
        }
    }

    fun unregister(observer: PlaybackListener) {
        if(enabled) {
            observers.remove(observer)
        }
    }

}
