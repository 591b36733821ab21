package ui.observers.volume

import com.selvoro.rentenex.ui.consumption.buttons.volume.VolumeStatus
import com.selvoro.rentenex.ui.consumption.buttons.volume.plugin.VolumeButtonListener
import com.selvoro.rentenex.ui.consumption.buttons.volume.plugin.VolumePlugin
import com.selvoro.rentenex.ui.consumption.buttons.volume.plugin.VolumePlugin2
import com.selvoro.rentenex.ui.rail.ShortVideoVO
import io.meltaria.player.plugin.Loader
import player.ClickHandler

/**
 * The mute button of the video pages. It holds the sound state for the whole screen: a click
 * flips it, the players' volume plugins apply it, the pages on screen show its icon, and then
 * onVolumeClick runs (status is already the new state).
 */
class VolumeButtonObserver(
    private val enabled: Boolean,
    initialStatus: VolumeStatus,
    private val onVolumeClick: () -> Unit
) : ClickHandler, VolumeButtonListener {
    var status: VolumeStatus = initialStatus
        private set

    private val pages = mutableListOf<VolumeListener>()
    private val plugins = mutableListOf<VolumePlugin2>()

    init {
        // Each player container built from now on gets a volume plugin bound to this button.
        Loader.register(VolumePlugin.build(this))
    }

    override fun onClick(video: ShortVideoVO?) {
        if (!enabled) return
        status = if (status == VolumeStatus.OFF) VolumeStatus.ON else VolumeStatus.OFF
        plugins.forEach { apply(it) }
        pages.forEach { showIcon(it) }
        onVolumeClick()
    }

    override fun onFirst(first: Any?) {
        pages.remove(first as VolumeListener)
    }

    override fun onSecond(second: Any?) {
        val page = second as VolumeListener
        page.setMuteButtonVisible(enabled)
        showIcon(page)
        if (enabled) pages.add(page)
    }

    override fun attachPlugin(plugin: VolumePlugin2) {
        plugins.add(plugin)
        apply(plugin)
    }

    override fun detachPlugin(plugin: VolumePlugin2) {
        plugins.remove(plugin)
    }

    /**
     * A new video is ready in a player: it starts with the screen's sound state.
     */
    override fun dismiss() {
        plugins.forEach { apply(it) }
    }

    fun release() {
        Loader.unregisterPlugin(VolumePlugin.name)
        plugins.clear()
        pages.clear()
    }

    private fun apply(plugin: VolumePlugin2) {
        if (status == VolumeStatus.OFF) plugin.mute() else plugin.unmute()
    }

    private fun showIcon(page: VolumeListener) {
        if (status == VolumeStatus.OFF) page.showMutedIcon() else page.showUnmutedIcon()
    }
}
