package io.meltaria.player.plugin

/**
 * How the [Loader] builds a plugin by name: for each new core ([Core]) or each new container
 * ([Container]).
 */
sealed class PluginEntry(val name: String) {
    class Core(
        name: String,
        val factory: (io.meltaria.player.components.Core) -> Plugin?
    ) : PluginEntry(name)

    class Container(
        name: String,
        val factory: (io.meltaria.player.components.Container) -> Plugin?
    ) : PluginEntry(name)
}
