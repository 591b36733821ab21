package ui.observers.skip

import com.selvoro.rentenex.ui.consumption.SkipDirection
import com.selvoro.rentenex.ui.rail.ShortVideoVO
import player.ClickHandler

/**
 * The button that skips to the next video. Pages on screen show it only when enabled; a click
 * asks for the next video, as a move the viewer made.
 */
class SkipButtonObserver(
    private val enabled: Boolean,
    private val action: ((SkipDirection, Boolean) -> Unit)?
) : ClickHandler {
    private val pages = mutableListOf<ProgressListener>()

    override fun onClick(video: ShortVideoVO?) {
        if (enabled) action?.invoke(SkipDirection.NEXT, true)
    }

    override fun onFirst(first: Any?) {
        pages.remove(first as ProgressListener)
    }

    override fun onSecond(second: Any?) {
        val page = second as ProgressListener
        page.setLikeButtonVisible(enabled)
        if (enabled) pages.add(page)
    }
}
