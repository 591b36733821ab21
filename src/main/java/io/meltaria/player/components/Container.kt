package io.meltaria.player.components

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.Options
import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.Plugin
import io.meltaria.player.shared.SharedData

/**
 * Holds one [playback] at a time and the container plugins built for it by the [Loader].
 */
class Container(
    var options: Options,
    val sharedData: SharedData = SharedData()
) : UIObject() {

    val plugins: MutableList<Plugin> = mutableListOf()

    var playback: Playback? = null
        private set

    override val view: FrameLayout by lazy { FrameLayout(applicationContext) }

    init {
        plugins.addAll(Loader.loadPlugins(this))
    }

    /**
     * Replaces the playback with one that supports the source; PLAYBACK_NOT_SUPPORTED when none
     * does. Returns whether a playback was built.
     */
    fun load(source: String, mimeType: String? = null): Boolean {
        trigger(InternalEvent.WILL_LOAD_SOURCE.value)
        options.source = source
        options.mimeType = mimeType
        val newPlayback = Loader.loadPlayback(source, mimeType, options)
        playback?.let { old ->
            old.stop()
            old.view?.let { (it.parent as? ViewGroup)?.removeView(it) }
            old.destroy()
        }
        playback = newPlayback
        trigger(InternalEvent.DID_CHANGE_PLAYBACK.value)
        if (newPlayback == null) {
            trigger(Event.PLAYBACK_NOT_SUPPORTED.value, bundleOf("source" to source))
            return false
        }
        render()
        trigger(InternalEvent.DID_LOAD_SOURCE.value)
        trigger(Event.DID_LOAD_SOURCE.value)
        return true
    }

    override fun render() {
        val playbackView = playback?.view
        if (playbackView != null && playbackView.parent == null) {
            view.addView(playbackView, 0, FrameLayout.LayoutParams(MATCH, MATCH))
            playback?.render()
        }
        plugins.forEach { plugin ->
            plugin.render()
            val pluginView: View? = plugin.view
            if (pluginView != null && pluginView.parent == null) view.addView(pluginView)
        }
    }

    fun destroy() {
        plugins.forEach { it.destroy() }
        plugins.clear()
        playback?.stop()
        playback?.destroy()
        playback = null
        view.removeAllViews()
        trigger(InternalEvent.DID_DESTROY.value)
        stopListening()
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
