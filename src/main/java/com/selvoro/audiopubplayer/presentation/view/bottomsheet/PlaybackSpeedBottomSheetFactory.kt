/*
 * Lets callers swap how the playback speed sheet is built, while keeping the context, colour,
 * theme and listener handed to it.
 */
package com.selvoro.audiopubplayer.presentation.view.bottomsheet

import android.content.Context
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.PlaybackSpeedChangeListener

interface PlaybackSpeedBottomSheetFactory {
    fun buildPlaybackSpeedBottomSheetFragment(
        playerContext: Context,
        productColor: String,
        alroTorTheme: AlroTorTheme,
        playbackSpeedChangeListener: PlaybackSpeedChangeListener,
    ): PlaybackSpeedBottomSheetFragment
}
