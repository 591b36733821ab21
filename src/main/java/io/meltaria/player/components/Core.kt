package io.meltaria.player.components

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.Options
import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.Plugin
import io.meltaria.player.plugin.core.BackgroundPlugin
import io.meltaria.player.shared.SharedData
import io.meltaria.player.utils.Environment

/**
 * Holds the containers and the core plugins; the first container is the active one and its
 * playback is [activePlayback].
 */
class Core(options: Options) : UIObject() {

    enum class FullscreenState { EMBEDDED, FULLSCREEN }

    val sharedData = SharedData()
    val environment = Environment()
    val containers: MutableList<Container> = mutableListOf()
    val plugins: MutableList<Plugin> = mutableListOf()

    override val view: FrameLayout by lazy { FrameLayout(applicationContext) }

    var options: Options = options
        set(value) {
            field = value
            containers.forEach { it.options = value }
            trigger(InternalEvent.DID_UPDATE_OPTIONS.value)
        }

    var fullscreenState: FullscreenState = FullscreenState.EMBEDDED
        set(value) {
            if (field == value) return
            field = value
            trigger(
                if (value == FullscreenState.FULLSCREEN) InternalEvent.DID_ENTER_FULLSCREEN.value
                else InternalEvent.DID_EXIT_FULLSCREEN.value
            )
        }

    private var containerListenerId: String? = null

    var activeContainer: Container? = null
        set(value) {
            if (field === value) return
            containerListenerId?.let { stopListening(it) }
            field = value
            containerListenerId = value?.let { container ->
                listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) {
                    trigger(InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value)
                }
            }
            trigger(InternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value)
            trigger(InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value)
        }

    val activePlayback: Playback?
        get() = activeContainer?.playback

    /**
     * Builds the container and plugins on first call, then loads the source of [options].
     */
    fun load() {
        if (containers.isEmpty()) {
            val container = Container(options, sharedData)
            containers.add(container)
            activeContainer = container
            plugins.addAll(Loader.loadPlugins(this))
        }
        val source = options.source ?: return
        // Core plugins reset what belongs to the previous source (NerdStatsPlugin, FrameAdButtonPlugin).
        trigger(InternalEvent.WILL_LOAD_SOURCE.value)
        activeContainer?.load(source, options.mimeType)
        render()
    }

    override fun render() {
        containers.forEach { container ->
            if (container.view.parent == null) view.addView(container.view, MATCH, MATCH)
            container.render()
        }
        plugins.forEach { plugin ->
            plugin.render()
            val pluginView: View = plugin.view ?: return@forEach
            if (pluginView.parent != null) return@forEach
            if (plugin is BackgroundPlugin) view.addView(pluginView, 0) else view.addView(pluginView)
        }
    }

    fun destroy() {
        plugins.forEach { it.destroy() }
        plugins.clear()
        containers.forEach { it.destroy() }
        containers.clear()
        activeContainer = null
        view.removeAllViews()
        trigger(InternalEvent.DID_DESTROY.value)
        stopListening()
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
