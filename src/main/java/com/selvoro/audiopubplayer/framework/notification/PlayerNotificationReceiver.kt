/*
 * Turns a notification broadcast into a playback command. The long extra picks the action, and
 * each code calls the matching method on PlayerManager's playbackControl.
 */
package com.selvoro.audiopubplayer.framework.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selvoro.audiopubplayer.PlayerManager

class PlayerNotificationReceiver : BroadcastReceiver() {
    final override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as 0L. It does nothing, as does any unknown code or a null
        // playbackControl.
        when (intent.getLongExtra("com.selvoro.audiopubplayer.PLAYER_NOTIFICATION_RECEIVER_ACTION_EXTRA", 0L)) {
            // rewind
            8L -> PlayerManager.playbackControl?.seekBack()
            // fast forward
            64L -> PlayerManager.playbackControl?.seekForward()
            // play or pause
            512L -> {
                PlayerManager.playbackControl?.apply {
                    if (isPlaying) pause() else play()
                }
            }
            else -> {}
        }

    }
}
