/*
 * Connects a Media3 session to the player core. On connect it grants each controller the default
 * session commands plus the custom commands passed in. When a quick-seek command arrives, it asks
 * QuickSeekManager whether the active playback can move in that direction before seeking. The
 * action strings matched here are the same literals QuickSeekCommand uses to build its session
 * commands, so the two must change together.
 */
package com.selvoro.video.player.plugin.core.mediasession

import android.os.Bundle

import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

import com.selvoro.video.player.plugin.core.quickseek.QuickSeekManager
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import io.meltaria.player.components.Core

class MediaSessionCallback(
  private val core: Core,
  private val manager: QuickSeekManager,
  private val availableCustomCommands: List<SessionCommand>
) : MediaSession.Callback {

  override fun onConnect(
    session: MediaSession,
    controller: MediaSession.ControllerInfo
  ): MediaSession.ConnectionResult {
    // Starts from the default result so the standard session commands and the player's commands
    // are kept, and the custom commands are only appended to them.
    val connectionResult = super.onConnect(session, controller)
    val availableSessionCommands = connectionResult.availableSessionCommands
      .buildUpon().apply {
        // Every custom command is added for every connecting controller, without looking at which
        // controller it is.
        availableCustomCommands.forEach {
          add(it)
        }
      }
      .build()
    return MediaSession.ConnectionResult.accept(
      availableSessionCommands,
      connectionResult.availablePlayerCommands
    )
  }

  override fun onCustomCommand(
    session: MediaSession,
    controller: MediaSession.ControllerInfo,
    customCommand: SessionCommand,
    args: Bundle
  ): ListenableFuture<SessionResult> {

    // The flag comes from the arguments sent with this call and defaults to false, so a call that
    // omits it is answered as not supported even when a seek would be possible.
    val isCustomCommandEnabled = args.getBoolean("isCustomCommandEnabled", false)

    return when (customCommand.customAction) {
      "com.selvoro.video.player.plugin.core.mediasession.customcommand.quickseek.backward" -> {
        // Both the manager's check on the current playback and the flag must pass. Otherwise
        // nothing moves and the controller gets RESULT_ERROR_NOT_SUPPORTED. The returned future is
        // already complete once the seek call has returned.
        if (manager.canSeekBackward(core.activePlayback) && isCustomCommandEnabled) {
          manager.seekBackward(core)
          Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        } else {
          Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        }
      }

      "com.selvoro.video.player.plugin.core.mediasession.customcommand.quickseek.forward" -> {
        // Mirrors the backward branch, using the forward check and forward seek.
        if (manager.canSeekForward(core.activePlayback) && isCustomCommandEnabled) {
          manager.seekForward(core)
          Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        } else {
          Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        }
      }

      else -> super.onCustomCommand(session, controller, customCommand, args)
    }
  }

}
