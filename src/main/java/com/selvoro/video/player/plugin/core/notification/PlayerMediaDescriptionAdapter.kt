/*
 * Feeds PlayerNotificationManager the notification's text, icon and tap intent. Title and text are
 * recomputed from videoInfo and core.options on every call, so setVideoInfo only needs calling
 * when the video changes. During ads, a fixed advertisement label replaces the title and the text
 * is dropped. The large icon comes from posterProvider, which returns a cached bitmap or null and
 * may deliver one later through the callback.
 */
package com.selvoro.video.player.plugin.core.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.media3.common.Player
import androidx.media3.ui.PlayerNotificationManager
import com.selvoro.video.player.PlayerAction
import com.selvoro.video.player.R
import com.selvoro.video.player.extensions.currentActivityClass
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.util.resolvePosterUrl
import com.selvoro.video.player.util.resolveSecondaryText
import com.selvoro.video.player.util.resolveTitle
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import com.selvoro.video.player.di.SharedDependencyGraph

/**
 * Supplies the notification's title, text, large icon and tap intent from the current VideoInfo2
 * and the core options.
 */
class PlayerMediaDescriptionAdapter constructor(
    private val core: Core,
    private val context: Context = BaseObject.applicationContext,
    private val posterProvider: PosterBitmapLoader =
        SharedDependencyGraph.instance.dependencies.getValue(PosterBitmapLoader::class).invoke() as PosterBitmapLoader,
) : PlayerNotificationManager.MediaDescriptionAdapter {
    private var videoInfo: VideoInfo2? = null
    /**
     * Yields the poster URL resolved from the current videoId and options; getCurrentLargeIcon
     * hands it to the loader.
     */
    private val subtitle: String?
        get() {
            return resolvePosterUrl(videoInfo?.videoId, core.options)
        }

    private val description: String
        get() = resolveSecondaryText(videoInfo, core.options).orEmpty()

    private val title: String
        get() = resolveTitle(videoInfo, core.options).orEmpty()

    fun setVideoInfo(videoInfo: VideoInfo2?) {
        this.videoInfo = videoInfo
    }

    /**
     * Returns null, so a tap opens nothing, when the options hold no activity class. SINGLE_TOP
     * passes the intent to an instance already at the top instead of stacking a new one. The
     * NOTIFICATION_CLICKED action lets the activity recognize the tap.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val activityClass = core.options.currentActivityClass ?: return null
        val intent = Intent(context, activityClass).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = PlayerAction.NOTIFICATION_CLICKED.value
        }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun getCurrentContentText(player: Player): String? {
        // With no active playback, the normal description is shown.
        val playback = core.activePlayback ?: return description
        return if (playback.mediaType == Playback.MediaType.AD) {
            null
        } else {
            description
        }
    }

    override fun getCurrentContentTitle(player: Player): String {
        val playback = core.activePlayback ?: return title
        return if (playback.mediaType == Playback.MediaType.AD) {
            context.getString(R.string.advertisement)
        } else {
            title
        }
    }

    /**
     * Returns at once with whatever the loader holds; null means any poster arrives later through
     * the callback.
     */
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback,
    ): Bitmap? {
        return posterProvider.loadPoster(subtitle, callback)
    }
}
