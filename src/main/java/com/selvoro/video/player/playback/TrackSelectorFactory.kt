/*
 * Creates a configured DefaultTrackSelector; the mobile implementation caps the size to the
 * display.
 */
package com.selvoro.video.player.playback

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

internal interface TrackSelectorFactory {
    fun createTrackSelector(): DefaultTrackSelector
}
