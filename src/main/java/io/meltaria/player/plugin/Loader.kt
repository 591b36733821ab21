package io.meltaria.player.plugin

import io.meltaria.player.components.Container
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.components.PlaybackEntry
import io.meltaria.player.base.Options
import io.meltaria.player.extensions.isAudioMimetype

/**
 * Registry of plugin and playback entries; a later registration under the same name replaces the
 * earlier one.
 */
object Loader {
    private val plugins = LinkedHashMap<String, PluginEntry>()
    private val audioPlugins = LinkedHashMap<String, PluginEntry>()
    private val playbacks = LinkedHashMap<String, PlaybackEntry>()

    @JvmStatic
    fun register(entry: PluginEntry): Boolean {
        plugins[entry.name] = entry
        return true
    }

    @JvmStatic
    fun register(entry: PlaybackEntry): Boolean {
        playbacks.remove(entry.name)
        playbacks[entry.name] = entry
        return true
    }

    /**
     * Registers a plugin for the cores that play audio only; those cores load only these.
     */
    @JvmStatic
    fun registerInternalAudioPlugin(entry: PluginEntry): Boolean {
        audioPlugins[entry.name] = entry
        return true
    }

    @JvmStatic
    fun unregisterPlugin(name: String): Boolean = (plugins.remove(name) != null) or (audioPlugins.remove(name) != null)

    @JvmStatic
    fun unregisterPlayback(name: String): Boolean = playbacks.remove(name) != null

    val registeredPlugins: List<String> get() = plugins.keys.toList()

    fun loadPlugins(core: Core): List<Plugin> =
        (if (core.options.isAudioMimetype) audioPlugins else plugins).values.filterIsInstance<PluginEntry.Core>().mapNotNull { it.factory(core) }

    fun loadPlugins(container: Container): List<Plugin> =
        plugins.values.filterIsInstance<PluginEntry.Container>().mapNotNull { it.factory(container) }

    /**
     * The first registered playback that supports the source, or null.
     */
    fun loadPlayback(source: String, mimeType: String?, options: Options): Playback? =
        playbacks.values.firstOrNull { it.supportsSource(source, mimeType) }?.factory?.invoke(source, mimeType, options)
}
