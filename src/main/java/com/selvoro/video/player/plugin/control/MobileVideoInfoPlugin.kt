package com.selvoro.video.player.plugin.control

import androidx.annotation.Keep
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry

/**
 * The video title and secondary text of the phone layout, registered under the video info name.
 */
@Keep
class MobileVideoInfoPlugin(core: Core) : VideoInfoPlugin(core) {

    @Keep
    companion object {
        const val name = VideoInfoPlugin.name
        val entry = PluginEntry.Core(name, ::MobileVideoInfoPlugin)
    }
}
