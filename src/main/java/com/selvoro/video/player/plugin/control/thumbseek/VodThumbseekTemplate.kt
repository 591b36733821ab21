/*
 * Loads VOD thumbnails from per-minute tile images. The position picks the minute for the URL, and
 * the returned image is cut into 96 px strips, one per five seconds, to show the frame for that
 * position. The label is simply the duration ThumbseekControl last set, which is the seek
 * position.
 */
package com.selvoro.video.player.plugin.control.thumbseek

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.selvoro.video.player.log.PlayerLog
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.asTimeInterval

internal class VodThumbseekTemplate(context: Context?) : ThumbseekTemplate(context) {

    override fun createTarget(positionInSeconds: Int?): ThumbseekTarget {
        // Passing the position lets setupThumbImage choose which strip to crop.
        return ThumbseekTarget(this, positionInSeconds)
    }

    override fun loadThumb(positionInSeconds: Int?, playback: Playback?, imageView: ImageView, thumbData: ThumbData?) {
        // A null position sends no request and leaves imageView as it was.
        positionInSeconds?.let { position ->
            this.imageView = imageView
            loadVodThumb(thumbData, position)
        }
    }

    private fun loadVodThumb(thumbData: ThumbData?, positionInSeconds: Int) {
        PlayerLog.info(name, positionInSeconds.toString())
        (positionInSeconds / 60).toString().let {
            loadFullImageFromUrl(thumbData, it, positionInSeconds)
        }
    }

    override fun setupThumbImage(positionInSeconds: Int?, bitmap: Bitmap?) {
        bitmap?.let { notNullBitmap ->
            positionInSeconds?.cropTile(notNullBitmap)?.also {
                setThumbBitmap(it)
            }
        } ?: clearThumb()
    }

    // Cuts the 96px-high frame for this position out of the minute's tile image.
    private fun Int.cropTile(bitmap: Bitmap): Bitmap? = try {
        // For 137 s, strip 3 starts at y = 288. All 12 strips need an image 1152 px high, and a
        // shorter image throws here and clears the view.
        Bitmap.createBitmap(bitmap, 0, getTileIndex(this) * 96, bitmap.width,
                96)
    } catch (e: IllegalArgumentException) {
        clearThumb()
        null
    }

    private fun getTileIndex(positionInSeconds: Int): Int {
        // Seconds within the minute, in five-second steps, so the result runs from 0 to 11: (137 %
        // 60) / 5 = 3.
        return ((positionInSeconds % 60) / 5)
    }

    override fun buildThumbUrl(thumbData: ThumbData?, thumbMoment: String): String? {
        // Offline gives "$thumbUrl/2.jpg" and online gives "$thumbUrl/x96/tile/2.jpg". A DVR or
        // null ThumbData, or a null thumbUrl, gives null and no request.
        return when (thumbData) {
            is ThumbData.OfflineVOD -> {
                thumbData.thumbUrl?.let { thumbUrl ->
                    "$thumbUrl/$thumbMoment.jpg"
                }
            }
            is ThumbData.OnlineVOD -> {
                thumbData.thumbUrl?.let { thumbUrl ->
                    "$thumbUrl/x96/tile/$thumbMoment.jpg"
                }
            }
            else -> null
        }
    }

    override fun formatTimeLabel(playback: Playback?): String {
        return duration.asTimeInterval()
    }

    companion object : NamedType {
        override val name = "VODThumbseek"
    }
}
