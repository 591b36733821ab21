/*
 * Per-video options that are filled inside a DSL block and passed whole to
 * PlayerConfiguration.Video by build. Any nullable field left unset stays null.
 */
package com.selvoro.player.model.builders

import com.selvoro.player.model.PlayerConfiguration
import io.meltaria.player.components.AudioLanguage

class VideoInitBuilder {
    var source: String? = null
    var token: String? = null
    var subtitle: String? = null
    var audio: AudioLanguage? = null
    var globoId: String? = null
    var startAt: Int? = null
    var liveStartTime: Int? = null
    /**
     * This starts true, matching the Video default that PlayerInitBuilder uses when no video block
     * runs.
     */
    var isGloboVideo = true
    var audioRole: String = ""
    var subtitleRole: String = ""
    /**
     * This is the only string here with a non-empty default, while audioRole and subtitleRole
     * start empty.
     */
    var environment: String = "test"
    var quality: String? = null
    var isLiveContent: Boolean = false
    var customTitle: String? = null
    var secondaryTitle: String? = null
    var isEnableLoop: Boolean = false
    var isSkipRecap = false

    fun build() = PlayerConfiguration.Video(this)
}
