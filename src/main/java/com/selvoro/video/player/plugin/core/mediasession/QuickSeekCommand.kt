/*
 * Builds the backward and forward quick-seek session commands and their buttons, each shown as
 * either enabled or disabled. createAvailableCommands resolves the labels from the context,
 * creates both subclasses and returns their commands and buttons in matching order, backward
 * first. createEmptyAvailableCommands returns an empty pair. Each command carries an
 * isCustomCommandEnabled extra equal to its enabled state, which is the same key
 * MediaSessionCallback reads from a call's arguments.
 */
package com.selvoro.video.player.plugin.core.mediasession

import android.content.Context

import androidx.core.os.bundleOf
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

import com.selvoro.video.player.R

/**
 * Subclasses compute their command and button and pass them up, so callers handle both directions
 * through this base type.
 */
internal sealed class QuickSeekCommand(
  private val action: String,
  private val isEnabled: Boolean,
  private val displayName: String,
  open val sessionCommand: SessionCommand,
  open val commandButton: CommandButton
) {
  companion object Default {
    /**
     * Gives no quick-seek controls: both lists are empty.
     */
    fun createEmptyAvailableCommands(): AvailableCommands {
      return AvailableCommands(
        sessionCommands = emptyList(),
        commandButtons = emptyList()
      )
    }

    fun createAvailableCommands(
      context: Context,
      isQuickSeekBackwardCommandEnabled: Boolean,
      isQuickSeekForwardCommandEnabled: Boolean
    ): AvailableCommands {
      // A disabled direction still gets a command and a button, only with the disabled label and
      // icon, so both returned lists always hold two entries.
      val backwardDisplayName =
        context.getString(
          if (isQuickSeekBackwardCommandEnabled) R.string.quickseek_backward
          else R.string.quickseek_backward_disabled
        )
      val forwardDisplayName =
        context.getString(
          if (isQuickSeekForwardCommandEnabled) R.string.quickseek_forward
          else R.string.quickseek_forward_disabled
        )
      // Backward is listed first, so index 0 of each returned list is backward and index 1 is
      // forward.
      val quickSeekCommands = listOf(
        QuickSeekBackward(
          isEnabled = isQuickSeekBackwardCommandEnabled,
          displayName = backwardDisplayName
        ),
        QuickSeekForward(
          isEnabled = isQuickSeekForwardCommandEnabled,
          displayName = forwardDisplayName
        )
      )
      return AvailableCommands(
        sessionCommands = quickSeekCommands.map {
          it.sessionCommand
        },
        commandButtons = quickSeekCommands.map {
          it.commandButton
        }
      )
    }
  }

  /**
   * Defaults are evaluated in order, so sessionCommand uses action and isEnabled, and
   * commandButton then uses that sessionCommand; pressing the button sends exactly this command,
   * and setEnabled mirrors the same flag.
   */
  private data class QuickSeekBackward(
    val action: String = "com.selvoro.video.player.plugin.core.mediasession.customcommand.quickseek.backward",
    val isEnabled: Boolean = true,
    val displayName: String,
    override val sessionCommand: SessionCommand = SessionCommand(
      action,
      bundleOf("isCustomCommandEnabled" to isEnabled)
    ),
    override val commandButton: CommandButton = CommandButton
      .Builder()
      .setDisplayName(displayName)
      .setIconResId(
        if (isEnabled) R.drawable.ic_quick_seek_hint_backward
        else R.drawable.ic_quick_seek_hint_backward_disabled
      )
      .setSessionCommand(sessionCommand)
      .setEnabled(isEnabled)
      .build(),
  ) : QuickSeekCommand(
    action = action,
    isEnabled = isEnabled,
    displayName = displayName,
    sessionCommand = sessionCommand,
    commandButton = commandButton
  )

  /**
   * Built the same way as QuickSeekBackward with the forward action and icons; its action literal
   * must equal the forward branch matched in MediaSessionCallback.
   */
  private data class QuickSeekForward(
    val action: String = "com.selvoro.video.player.plugin.core.mediasession.customcommand.quickseek.forward",
    val isEnabled: Boolean = true,
    val displayName: String,
    override val sessionCommand: SessionCommand = SessionCommand(
      action,
      bundleOf("isCustomCommandEnabled" to isEnabled)
    ),
    override val commandButton: CommandButton = CommandButton
      .Builder()
      .setDisplayName(displayName)
      .setIconResId(
        if (isEnabled) R.drawable.ic_quick_seek_hint_forward
        else R.drawable.ic_quick_seek_hint_forward_disabled
      )
      .setSessionCommand(sessionCommand)
      .setEnabled(isEnabled)
      .build()
  ) : QuickSeekCommand(
    action = action,
    isEnabled = isEnabled,
    displayName = displayName,
    sessionCommand = sessionCommand,
    commandButton = commandButton
  )

  /**
   * sessionCommands is a public property, while the buttons are read only through getButtons; both
   * lists share the same order.
   */
  data class AvailableCommands(
    val sessionCommands: List<SessionCommand>,
    private val commandButtons: List<CommandButton>
  ) {
    fun getButtons(): List<CommandButton> {
      return commandButtons
    }
  }
}
