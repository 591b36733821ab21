/*
 * Default PlaybackSpeedBottomSheetFactory: it passes every argument straight to the fragment
 * constructor, moving the listener to second position to match that constructor's order.
 */
package com.selvoro.audiopubplayer.presentation.view.bottomsheet

import android.content.Context
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.PlaybackSpeedChangeListener

class PlaybackSpeedBottomSheetBuilder: PlaybackSpeedBottomSheetFactory {

    override fun buildPlaybackSpeedBottomSheetFragment(
        playerContext: Context,
        productColor: String,
        alroTorTheme: AlroTorTheme,
        playbackSpeedChangeListener: PlaybackSpeedChangeListener,
    ): PlaybackSpeedBottomSheetFragment =
        PlaybackSpeedBottomSheetFragment(playerContext, playbackSpeedChangeListener, productColor, alroTorTheme)

}
