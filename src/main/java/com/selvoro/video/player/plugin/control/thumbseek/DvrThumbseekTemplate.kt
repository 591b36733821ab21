/*
 * Loads DVR thumbnails for a seek position. It adds the position to the playback's current date,
 * rounds the sum down to a multiple of ten, and requests a resized image whose utc parameter
 * carries that moment. The loaded bitmap comes back through a ThumbseekTarget that has no
 * position, so it is shown whole. The time label shows how far the seek lies from the playback
 * duration stored on each load.
 */
package com.selvoro.video.player.plugin.control.thumbseek

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.log.PlayerLog
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.asTimeInterval
import java.net.URL
import kotlin.math.absoluteValue
import kotlin.math.floor

internal class DvrThumbseekTemplate(context: Context?) : ThumbseekTemplate(context) {
    /**
     * Set by loadThumb. formatTimeLabel compares it with the inherited duration, so the label only
     * means something after a load has run.
     */
    private var playbackDuration: Double = 0.0

    override fun createTarget(positionInSeconds: Int?): ThumbseekTarget {
        // No position is passed, so setupThumbImage receives null and shows the bitmap uncropped.
        return ThumbseekTarget(this)
    }

    override fun loadThumb(positionInSeconds: Int?, playback: Playback?, imageView: ImageView, thumbData: ThumbData?) {
        playback?.let { playbackRef ->
            this.imageView = imageView
            loadDvrThumb(
                    seekPosition = positionInSeconds ?: 0,
                    currentTime = playbackRef.currentDate ?: 0L,
                    thumbData = thumbData
            )
            // Stored after the request starts but before ThumbseekControl asks for the label, so
            // formatTimeLabel sees the value from this call.
            this@DvrThumbseekTemplate.playbackDuration = playbackRef.duration
        }
    }

    private fun loadDvrThumb(seekPosition: Int, currentTime: Long, thumbData: ThumbData?) {
        // Example: a seek of 35 plus a current date of 1000000003 gives 1000000038, which rounds
        // down to 1000000030.
        roundToTenSeconds(seekPosition + currentTime).also {
            PlayerLog.debug(name, "Thumb for seconds -> $it")
        }.let {
            loadFullImageFromUrl(thumbData, it.toString())
        }
    }

    /**
     * The Long division already drops the remainder, so floor changes nothing: 1234 / 10 = 123,
     * which gives 1230.
     */
    private fun roundToTenSeconds(currentTime: Long): Long = 10 * floor((currentTime / 10).toDouble()).toLong()

    override fun buildThumbUrl(thumbData: ThumbData?, thumbMoment: String): String? {
        // Any other ThumbData yields null, and loadFullImageFromUrl then sends no request.
        return if (thumbData is ThumbData.DVR) {
            thumbData.thumbUrl?.let { thumbUrl ->
                val parts = URL(thumbUrl)
                Uri.Builder()
                        .scheme(parts.protocol)
                        .authority(parts.host)
                        .path(parts.path)
                        .appendQueryParameter("width", "172")
                        .appendQueryParameter("height", "97")
                        .appendQueryParameter("utc", thumbMoment)
                        .build()
                        .toString()
            }
        } else null
    }

    override fun setupThumbImage(positionInSeconds: Int?, bitmap: Bitmap?) {
        bitmap?.let { setThumbBitmap(it) } ?: clearThumb()
    }

    override fun formatTimeLabel(playback: Playback?): String {
        val isLiveContent = playback?.options?.get(PlayerOption.IS_LIVE_CONTENT.value) as? Boolean
                ?: false
        val seekInterval = (this@DvrThumbseekTemplate.duration - this@DvrThumbseekTemplate.playbackDuration)
                .absoluteValue
                .asTimeInterval()
        val resources = context?.resources
        return when {
            // Any nonzero offset is shown with the prefix. Only a zero interval falls through to
            // the live or watch-now text, and a missing Context gives an empty string.
            seekInterval != "00:00" -> "Há $seekInterval"
            isLiveContent -> resources?.getString(R.string.thumb_seek_live) ?: ""
            else -> resources?.getString(R.string.thumb_seek_watch_now) ?: ""
        }
    }

    companion object : NamedType {
        override val name = "DVRThumbseek"
    }
}
