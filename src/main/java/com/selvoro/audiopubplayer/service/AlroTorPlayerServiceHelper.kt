/*
 * Starts and stops AlroTorPlayerService. startService packs episode metadata into intent extras,
 * and stopService sends a matching intent from the same factory method. Optional extras are added
 * only when present, so the service finds the key absent rather than null.
 */
package com.selvoro.audiopubplayer.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.selvoro.audiopubplayer.util.extensions.getComponentClassName

internal object AlroTorPlayerServiceHelper {

    fun startService(
        context: Context,
        programTitle: String,
        episodeTitle: String,
        durationInMilliseconds: Long,
        artAlbumUrl: String?,
        activity: FragmentActivity?
    ) {
        val intent = createServiceIntent(context)
        intent.putExtra("podcast_title", programTitle)
        intent.putExtra("episode_title", episodeTitle)
        intent.putExtra("episode_duration", durationInMilliseconds)
        artAlbumUrl?.let {
            intent.putExtra("art_album_url", artAlbumUrl)
        }
        activity?.getComponentClassName()?.let {
            intent.putExtra("activity_class_name", it)
        }
        // On Android 8.0 and later this goes through startForegroundService, after which the
        // service is expected to call startForeground promptly.
        ContextCompat.startForegroundService(context, intent)
    }

    fun stopService(context: Context): Boolean {
        return context.stopService(createServiceIntent(context))
    }

    fun createServiceIntent(context: Context): Intent {
        return Intent(context, AlroTorPlayerService::class.java)
    }
}
