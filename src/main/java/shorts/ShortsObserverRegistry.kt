/*
 * Tracks click listeners for short videos and handles their clicks, all controlled by one enabled
 * flag. When the flag is off, listeners are told to hide their call-to-action, none are stored,
 * and clicks do nothing. onFirst and onSecond map to remove and add.
 */
package shorts

import android.net.Uri
import com.selvoro.rentenex.ui.rail.ShortVideoVO
import player.ClickHandler
import player.Player2

internal class ShortsObserverRegistry(
    private val enabled: Boolean,
    private val player: Player2?,
    private val onUriSelected: ((Uri) -> Unit)?,
) : ClickHandler {
    private var observers: MutableList<ClickListener> = arrayListOf()

    override fun onFirst(observer: Any?) {
        removeObserver(observer as ClickListener)
    }

    override fun onSecond(observer: Any?) {
        addObserver(observer as ClickListener)
    }

    fun addObserver(observer: ClickListener) {
        observer.setCallToActionVisible(enabled)
        if (enabled) {
            observers.add(observer)
        }
    }

    override fun onClick(shortVideo: ShortVideoVO?) {
        if (!enabled) return
        player?.pause()
        // Playback pauses first. The callback fires only when both ctaUrl and the callback are
        // non-null.
        shortVideo?.ctaUrl?.let { onUriSelected?.invoke(it) }
    }

    fun removeObserver(observer: ClickListener) {
        if (enabled) observers.remove(observer)
    }
}
