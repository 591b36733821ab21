/*
 * Builds and handles the custom buttons of the player's media notification for the core's active
 * playback. createCustomActions maps each action ID to an icon, a label and a broadcast
 * PendingIntent. getCustomActions then picks which of those IDs to show for the current state, and
 * every ID it returns is a key of that map. onCustomAction turns a tapped ID into a playback,
 * quick-seek, close or media-session call. The inBackground flag is flipped by the core's
 * background and foreground events, registered in init, and decides whether the close button
 * appears.
 */
package com.selvoro.video.player.plugin.core.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.plugin.core.quickseek.QuickSeekManager
import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.utils.isIdle
import io.meltaria.player.utils.isLiveWithoutDvr

class NotificationActionReceiver constructor(
    private val core: Core,
    private val quickSeekManager: QuickSeekManager = QuickSeekManager(),
) : PlayerNotificationManager.CustomActionReceiver {
    /**
     * Starts true, so the close button is offered until the first DID_ENTER_FOREGROUND event
     * arrives.
     */
    private var inBackground = true

    init {
        // The handlers only toggle inBackground; the change shows up the next time
        // getCustomActions is called.
        core.on(InternalEvent.DID_ENTER_BACKGROUND.value, ::onEnterBackground)
        core.on(InternalEvent.DID_ENTER_FOREGROUND.value, ::onEnterForeground)
    }

    private fun onEnterBackground(arg: Bundle?) {
        inBackground = true
    }

    private fun onEnterForeground(arg: Bundle?) {
        inBackground = false
    }

    /**
     * The disabled variants are separate actions with their own icons and labels, not disabled
     * states of the enabled ones; getCustomActions chooses which of each pair to show.
     */
    override fun createCustomActions(
        context: Context,
        instanceId: Int,
    ): Map<String, NotificationCompat.Action> {
        return mapOf(
            ACTION_SEEK_TO_PREVIOUS to NotificationCompat.Action(
                R.drawable.ic_quick_seek_hint_backward,
                context.getString(R.string.quickseek_backward),
                createActionIntent(ACTION_SEEK_TO_PREVIOUS, context, instanceId)
            ),
            ACTION_SEEK_TO_PREVIOUS_DISABLED to NotificationCompat.Action(
                R.drawable.ic_quick_seek_hint_backward_disabled,
                context.getString(R.string.quickseek_backward_disabled),
                createActionIntent(ACTION_SEEK_TO_PREVIOUS_DISABLED, context, instanceId)
            ),
            ACTION_PLAY to NotificationCompat.Action(
                R.drawable.ic_baseline_play_32,
                context.getString(R.string.play),
                createActionIntent(ACTION_PLAY, context, instanceId)
            ),
            ACTION_PAUSE to NotificationCompat.Action(
                R.drawable.ic_baseline_pause_32,
                context.getString(com.selvoro.video.player.R.string.pause),
                createActionIntent(ACTION_PAUSE, context, instanceId)
            ),
            ACTION_PAUSE_DISABLED to NotificationCompat.Action(
                R.drawable.ic_baseline_pause_disabled_32,
                context.getString(com.selvoro.video.player.R.string.pause_disabled),
                createActionIntent(ACTION_PAUSE_DISABLED, context, instanceId)
            ),
            ACTION_STOP to NotificationCompat.Action(
                R.drawable.ic_baseline_stop_32,
                context.getString(R.string.stop),
                createActionIntent(ACTION_STOP, context, instanceId)
            ),
            ACTION_SEEK_TO_NEXT to NotificationCompat.Action(
                R.drawable.ic_quick_seek_hint_forward,
                context.getString(R.string.quickseek_forward),
                createActionIntent(ACTION_SEEK_TO_NEXT, context, instanceId)
            ),
            ACTION_SEEK_TO_NEXT_DISABLED to NotificationCompat.Action(
                R.drawable.ic_quick_seek_hint_forward_disabled,
                context.getString(R.string.quickseek_forward_disabled),
                createActionIntent(ACTION_SEEK_TO_NEXT_DISABLED, context, instanceId)
            ),
            ACTION_CLOSE to NotificationCompat.Action(
                R.drawable.ic_baseline_close_24,
                context.getString(com.selvoro.video.player.R.string.close_notification),
                createActionIntent(ACTION_CLOSE, context, instanceId)
            ),
            ACTION_SKIP_PREVIOUS to NotificationCompat.Action(
                R.drawable.ic_skip_to_previous,
                context.getString(com.selvoro.video.player.R.string.skip_to_previous),
                createActionIntent(ACTION_SKIP_PREVIOUS, context, instanceId)
            ),
            ACTION_SKIP_NEXT to NotificationCompat.Action(
                R.drawable.ic_skip_to_next,
                context.getString(com.selvoro.video.player.R.string.skip_to_next),
                createActionIntent(ACTION_SKIP_NEXT, context, instanceId)
            )
        )
    }

    /**
     * Returns the button IDs in display order. Example: both skip options are true, the app is in
     * background, canPlay is false, canPause is true and both seeks are allowed. The list is then
     * skip previous, seek back, pause, seek forward, skip next, close.
     */
    override fun getCustomActions(player: Player): MutableList<String> {
        // With no active playback there are no custom buttons.
        val playback = core.activePlayback
            ?: return mutableListOf()

        // Ads get a fixed three-button row: both seeks disabled, and play or a disabled pause. The
        // skip options and close are never added.
        if (playback.mediaType == Playback.MediaType.AD) {
            return mutableListOf(
                ACTION_SEEK_TO_PREVIOUS_DISABLED,
                if (playback.canPlay) ACTION_PLAY else ACTION_PAUSE_DISABLED,
                ACTION_SEEK_TO_NEXT_DISABLED
            )
        }

        // An errored playback shows no custom buttons. The ad branch runs first, so an ad in error
        // still gets its three buttons.
        if (playback.state == Playback.State.ERROR) {
            return mutableListOf()
        }

        val actions = mutableListOf<String>()

        // Only an option value equal to true adds the button; a missing or non-boolean value
        // leaves it out.
        if (core.options[PlayerOption.ENABLE_ACTION_SKIP_TO_PREVIOUS.value] == true) {
            actions.add(ACTION_SKIP_PREVIOUS)
        }

        // This slot is always filled, with the disabled variant when quickSeekManager refuses, so
        // the row length does not depend on seekability.
        actions.add(
            if (quickSeekManager.canSeekBackward(playback))
                ACTION_SEEK_TO_PREVIOUS else
                ACTION_SEEK_TO_PREVIOUS_DISABLED
        )

        // Play takes priority over pause; when neither is possible, stop is shown.
        actions.add(
            if (playback.canPlay)
                ACTION_PLAY else
                if (playback.canPause) ACTION_PAUSE else ACTION_STOP
        )

        actions.add(
            if (quickSeekManager.canSeekForward(playback))
                ACTION_SEEK_TO_NEXT else
                ACTION_SEEK_TO_NEXT_DISABLED
        )

        if (core.options[PlayerOption.ENABLE_ACTION_SKIP_TO_NEXT.value] == true) {
            actions.add(ACTION_SKIP_NEXT)
        }

        // Close is offered only while the app is in background.
        if (inBackground) {
            actions.add(ACTION_CLOSE)
        }

        return actions
    }

    /**
     * Runs the tapped action on the active playback, and ignores taps when there is none. Disabled
     * IDs have no branch, so tapping them does nothing.
     */
    override fun onCustomAction(
        player: Player,
        action: String,
        intent: Intent,
    ) {
        val playback = core.activePlayback ?: return

        when (action) {
            // An idle playback is started through the core's load instead of play.
            ACTION_PLAY -> if (playback.isIdle) core.load() else playback.play()
            ACTION_PAUSE -> playback.pause()
            ACTION_STOP -> playback.stop()
            ACTION_CLOSE -> closeNotification()
            ACTION_SEEK_TO_PREVIOUS -> quickSeekManager.seekBackward(core)
            ACTION_SEEK_TO_NEXT -> quickSeekManager.seekForward(core)
            // Skips are not performed here; they go out as a MEDIA_SESSION_ACTION core event
            // carrying the action name.
            ACTION_SKIP_PREVIOUS -> sendMediaSessionAction("skip_to_previous")
            ACTION_SKIP_NEXT -> sendMediaSessionAction("skip_to_next")
        }
    }

    /**
     * Each broadcast is limited to this app's package. All actions share instanceId as request
     * code, but PendingIntent matching compares the intent action, so each action gets its own
     * PendingIntent. FLAG_UPDATE_CURRENT refreshes the extra on an existing match.
     */
    private fun createActionIntent(
        action: String,
        context: Context,
        instanceId: Int,
    ): PendingIntent {
        val intent = Intent(action).apply {
            setPackage(context.packageName)
            putExtra("INSTANCE_ID", instanceId)
        }
        return PendingIntent.getBroadcast(
            context, instanceId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
                or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A live stream without DVR is stopped rather than paused, then the active container is asked
     * to close the notification. With no active playback, neither step runs.
     */
    private fun closeNotification() {
        val playback = core.activePlayback ?: return
        if (playback.isLiveWithoutDvr) {
            playback.stop()
        } else {
            playback.pause()
        }
        // Uses the player module's own InternalEvent, not the io.meltaria one; nothing is sent
        // when no container is active.
        core.activeContainer?.trigger(com.selvoro.video.player.base.InternalEvent.DID_REQUEST_CLOSE_NOTIFICATION.value)
    }

    private fun sendMediaSessionAction(action: String) {
        core.trigger(
            Event.MEDIA_SESSION_ACTION.value,
            bundleOf(EventData.ACTION.value to action)
        )
    }

    /**
     * Each disabled ID is its enabled ID plus ".disabled", e.g.
     * "com.selvoro.video.player.pause.disabled".
     */
    companion object {
        private const val ACTION_SEEK_TO_PREVIOUS = "com.selvoro.video.player.quickseek.backward"
        private const val ACTION_SEEK_TO_PREVIOUS_DISABLED = "$ACTION_SEEK_TO_PREVIOUS.disabled"
        private const val ACTION_PLAY = "com.selvoro.video.player.play"
        private const val ACTION_PAUSE = "com.selvoro.video.player.pause"
        private const val ACTION_PAUSE_DISABLED = "$ACTION_PAUSE.disabled"
        private const val ACTION_STOP = "com.selvoro.video.player.stop"
        private const val ACTION_SEEK_TO_NEXT = "com.selvoro.video.player.quickseek.forward"
        private const val ACTION_SEEK_TO_NEXT_DISABLED = "$ACTION_SEEK_TO_NEXT.disabled"
        private const val ACTION_CLOSE = "com.selvoro.video.player.close"
        private const val ACTION_SKIP_PREVIOUS = "com.selvoro.video.player.skip.previous"
        private const val ACTION_SKIP_NEXT = "com.selvoro.video.player.skip.next"
    }
}
