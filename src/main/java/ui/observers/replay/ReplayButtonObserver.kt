package ui.observers.replay

import com.selvoro.rentenex.ui.rail.ShortVideoVO
import player.ClickHandler
import player.Player2

/**
 * The play/pause button of the video pages: a click pauses a playing video or plays a paused one,
 * and the pages on screen show the icon of what a next click does.
 */
class ReplayButtonObserver(
    private val enabled: Boolean,
    private val player: Player2?
) : ClickHandler {
    private val pages = mutableListOf<PlayerControls>()

    override fun onClick(video: ShortVideoVO?) {
        val player = player ?: return
        if (!enabled) return
        if (player.isPlaying) {
            player.pause()
            pages.forEach { it.showPlayIcon() }
        } else {
            player.play()
            pages.forEach { it.showPauseIcon() }
        }
    }

    override fun onFirst(first: Any?) {
        pages.remove(first as PlayerControls)
    }

    override fun onSecond(second: Any?) {
        val page = second as PlayerControls
        page.setPlayPauseVisible(enabled)
        if (enabled) pages.add(page)
    }
}
