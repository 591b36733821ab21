/*
 * Wraps a Media3 player so a media session sees what the player core allows. Commands are hidden
 * entirely until setAvailable(true), and the state reads as buffering until setReady(true). The
 * remaining commands are trimmed by the active playback's seek ability and by the core's skip
 * options. Seeks go to the active playback, while next and previous become MEDIA_SESSION_ACTION
 * events on the core. Both flags start false, so callers must set them before controllers can do
 * anything.
 */
package com.selvoro.video.player.plugin.core.mediasession

import androidx.core.os.bundleOf
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

import com.selvoro.video.player.PlayerOption

import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.components.Core

import java.util.concurrent.TimeUnit

open class MediaSessionPlayer(val core: Core, private val player: Player) :
  ForwardingPlayer(player) {

  private var ready = false

  private var available = false

  fun setReady(isReady: Boolean) {
    this.ready = isReady
  }

  fun setAvailable(isAvailable: Boolean) {
    this.available = isAvailable
  }

  override fun getAvailableCommands(): Player.Commands {
    // With the flag off, the session advertises no commands at all, whatever the wrapped player
    // reports.
    if (!available) return Player.Commands.EMPTY
    return super.getAvailableCommands().buildUpon().filterCommands().build()
  }

  // Reports buffering until the player has been marked as ready
  override fun getPlaybackState(): Int {
    return if (!ready) Player.STATE_BUFFERING else super.getPlaybackState()
  }

  override fun isCommandAvailable(command: Int): Boolean {
    if (!available) return false
    // The result is checked against the filtered set from getAvailableCommands, so a command
    // counts only if it passes both the available flag and the filters.
    return availableCommands.buildUpon().filterCommands().build().contains(command)
  }

  override fun seekTo(positionMs: Long) {
    // Does nothing when no playback is active. The position is truncated to whole seconds before
    // being handed to the playback, so 90999 ms becomes 90.
    val activePlayback = core.activePlayback ?: return
    val seekTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(positionMs).toInt()
    activePlayback.seek(seekTimeSeconds)
  }

  /**
   * Only raises the event with action skip_to_next; whatever listens on the core decides what
   * follows.
   */
  override fun seekToNext() {
    core.trigger(
      Event.MEDIA_SESSION_ACTION.value,
      bundleOf(
        EventData.ACTION.value to "skip_to_next"
      )
    )
  }

  override fun seekToPrevious() {
    core.trigger(
      Event.MEDIA_SESSION_ACTION.value,
      bundleOf(
        EventData.ACTION.value to "skip_to_previous"
      )
    )
  }

  /**
   * The last step adds or removes COMMAND_SEEK_TO_NEXT based on the option, so its result
   * overrides whatever the wrapped player reported for next.
   */
  private fun Player.Commands.Builder.filterCommands(): Player.Commands.Builder {
    return removeUnsupportedSeekCommands().removeUnsupportedControlCommands().addCustomSkipControlCommands()
  }

  private fun Player.Commands.Builder.removeUnsupportedSeekCommands(): Player.Commands.Builder {
    // With no active playback, the seek commands are left as the wrapped player reports them.
    val canSeek = core.activePlayback?.canSeek ?: return this
    if (!canSeek) {
      removeAll(
        Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
        Player.COMMAND_SEEK_BACK,
        Player.COMMAND_SEEK_FORWARD
      )
    }
    return this
  }

  private fun Player.Commands.Builder.removeUnsupportedControlCommands(): Player.Commands.Builder {
    // Previous is kept only when the option is exactly true, so a missing or non-Boolean value
    // removes it. Unlike next, it is never added when the wrapped player lacks it.
    if (core.options[PlayerOption.ENABLE_ACTION_SKIP_TO_PREVIOUS.value] != true) {
      remove(Player.COMMAND_SEEK_TO_PREVIOUS)
    }
    return this
  }

  private fun Player.Commands.Builder.addCustomSkipControlCommands(): Player.Commands.Builder {
    if (core.options[PlayerOption.ENABLE_ACTION_SKIP_TO_NEXT.value] == true) {
      add(Player.COMMAND_SEEK_TO_NEXT)
    } else {
      remove(Player.COMMAND_SEEK_TO_NEXT)
    }
    return this
  }
}
