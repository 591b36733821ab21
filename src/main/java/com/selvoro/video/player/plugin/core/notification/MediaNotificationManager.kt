/*
 * Subclasses Media3's PlayerNotificationManager and passes every argument straight through. Action
 * icons left unset default to 0, and null fills the final parameter. The only change in behaviour
 * is which actions appear in the compact notification view.
 */
package com.selvoro.video.player.plugin.core.notification

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager

class MediaNotificationManager(
    context: Context,
    channelId: String,
    notificationId: Int,
    mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter,
    notificationListener: PlayerNotificationManager.NotificationListener,
    customActionReceiver: PlayerNotificationManager.CustomActionReceiver?,
    smallIconResourceId: Int,
    playActionIconResourceId: Int = 0,
    pauseActionIconResourceId: Int = 0,
    stopActionIconResourceId: Int = 0,
    rewindActionIconResourceId: Int = 0,
    fastForwardActionIconResourceId: Int = 0,
    previousActionIconResourceId: Int = 0,
    nextActionIconResourceId: Int = 0
) : PlayerNotificationManager(
    context,
    channelId,
    notificationId,
    mediaDescriptionAdapter,
    notificationListener,
    customActionReceiver,
    smallIconResourceId,
    playActionIconResourceId,
    pauseActionIconResourceId,
    stopActionIconResourceId,
    rewindActionIconResourceId,
    fastForwardActionIconResourceId,
    previousActionIconResourceId,
    nextActionIconResourceId,
    null
) {
    /**
     * Widened to public. Keeps the first three action indices in order: two actions give [0, 1],
     * five give [0, 1, 2], none give an empty array.
     */
    public override fun getActionIndicesForCompactView(actionNames: List<String>, player: Player): IntArray =
        (0 until actionNames.size)
            .take(MAX_COMPACT_ACTIONS)
            .toIntArray()

    companion object {
        private const val MAX_COMPACT_ACTIONS = 3
    }
}
