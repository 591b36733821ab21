/*
 * Speaks text to accessibility services through a view, including a spoken time description of the
 * active playback that can be shaped by a seek control's details.
 */
package com.selvoro.video.player.util

import android.view.View
import com.selvoro.video.player.plugin.control.seek.SeekControl
import io.meltaria.player.components.Core
import io.meltaria.player.utils.getTimeDescription

class AccessibilityAnnouncer {
    fun announce(view: View, announcement: CharSequence?) {
        view.announceForAccessibility(announcement)
    }

    fun announceSeek(view: View, core: Core, seekDetails: SeekControl? = null) {
        val seekDescription = core.activePlayback.getTimeDescription(seekDetails)
        announce(view, seekDescription)
    }
}
