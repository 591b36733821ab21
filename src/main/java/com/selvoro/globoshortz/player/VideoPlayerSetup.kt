package com.selvoro.globoshortz.player

import androidx.compose.runtime.MutableState
import com.selvoro.globoshortz.player.plugins.VolumeController

/**
 * What setupVideoPlayer hands back to the page: the volume controller and the page's mute and
 * loading flags.
 */
data class VideoPlayerSetup(
    val volumeButton: VolumeController,
    val isMuted: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>
)
