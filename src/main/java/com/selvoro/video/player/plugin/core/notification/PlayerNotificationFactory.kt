/*
 * Builds the media notification manager with one fixed notification ID and the player's
 * notification icon, with every built-in transport button switched off. Below Android 13 the
 * buttons come from a NotificationActionReceiver. From Android 13 on, no receiver is passed, so
 * this factory adds no custom actions.
 */
package com.selvoro.video.player.plugin.core.notification

import android.os.Build
import androidx.media3.ui.PlayerNotificationManager
import com.selvoro.video.player.R
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core

class PlayerNotificationFactory {
    fun createPlayerNotificationManager(
        core: Core,
        channelId: String,
        notificationListener: PlayerNotificationManager.NotificationListener,
        playerMediaDescriptionAdapter: PlayerMediaDescriptionAdapter,
    ): PlayerNotificationManager {
        val playerNotificationManager = MediaNotificationManager(
            BaseObject.applicationContext,
            channelId,
            NOTIFICATION_ID,
            playerMediaDescriptionAdapter,
            notificationListener,
            createActionReceiver(core),
            R.drawable.ic_player_notification
        ).apply {
            // Turning off every built-in control leaves the receiver's custom actions as the only
            // buttons, so play, pause and skip controls are not shown twice.
            setUseNextAction(false)
            setUseNextActionInCompactView(false)
            setUsePreviousAction(false)
            setUsePreviousActionInCompactView(false)
            setUseRewindAction(false)
            setUseRewindActionInCompactView(false)
            setUseFastForwardAction(false)
            setUseFastForwardActionInCompactView(false)
            setUsePlayPauseActions(false)
            setUseStopAction(false)
        }
        return playerNotificationManager
    }

    private fun createActionReceiver(core: Core) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            NotificationActionReceiver(core) else null

    companion object {
        private const val NOTIFICATION_ID = 500
    }
}
