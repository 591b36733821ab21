/*
 * Declares the skip button for the opening segment. It hands the opening_start and opening_end
 * cuepoint types, the skip-intro text and its layout id to SkipButtonPlugin. It exposes a kept
 * PluginEntry.Core whose factory builds it from a Core.
 */
package com.selvoro.video.player.plugin.control.skipButton.plugin

import androidx.annotation.Keep
import com.selvoro.video.player.R
import com.selvoro.video.player.plugin.control.skipButton.SkipButtonPlugin
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry

public class SkipOpeningButton(
    core: Core
) : SkipButtonPlugin(
    core,
    name = "skipOpeningButton",
    startCuepointType = "opening_start",
    endCuepointType = "opening_end",
    textContent = R.string.skip_intro,
    layoutId = R.id.skip_opening
) {

    @Keep
    public companion object {

        public val entry: PluginEntry.Core = PluginEntry.Core(
            name = "skipOpeningButton",
            factory = ::SkipOpeningButton
        )
    }
}
