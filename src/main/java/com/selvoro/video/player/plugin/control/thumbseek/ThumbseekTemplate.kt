/*
 * Base for the thumbnail loaders. A subclass's loadThumb stores the image view and calls
 * loadFullImageFromUrl, which builds the subclass URL and gives Glide a subclass target. That
 * target later calls setupThumbImage, which either shows the bitmap with rounded corners or clears
 * the view. ThumbseekControl writes duration, and formatTimeLabel reads it.
 */
package com.selvoro.video.player.plugin.control.thumbseek

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.selvoro.video.player.R
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.inPixels

internal abstract class ThumbseekTemplate(val context: Context?) {
    /**
     * Null until a subclass's loadThumb sets it; until then the show and clear helpers do nothing.
     */
    var imageView: ImageView? = null
    var duration: Double = 0.0

    protected fun clearThumb() {
        imageView?.setImageResource(android.R.color.transparent)
    }

    protected fun setThumbDrawable(thumbDrawable: RoundedBitmapDrawable) {
        imageView?.setImageDrawable(thumbDrawable)
    }

    protected fun setThumbBitmap(bitmap: Bitmap) {
        // Without Resources the bitmap is dropped and the view keeps its previous image.
        context?.resources?.let { resources ->
            val thumbDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
                cornerRadius = R.dimen.thumb_view_corner_radius.inPixels()
            }
            setThumbDrawable(thumbDrawable)
        }
    }

    /**
     * minute is the URL's time component: a minute index for VOD and a rounded second count for
     * DVR. No Context or no URL means no request.
     */
    protected fun loadFullImageFromUrl(thumbData: ThumbData?, minute: String, positionInSeconds: Int? = null) {
        context?.let { nonNullContext ->
            buildThumbUrl(thumbData, minute)?.let {
                Glide.with(nonNullContext)
                        .asBitmap()
                        .load(it)
                        .into(createTarget(positionInSeconds))
            }
        }
    }

    abstract fun buildThumbUrl(thumbData: ThumbData?, thumbMoment: String): String?
    abstract fun setupThumbImage(positionInSeconds: Int? = null, bitmap: Bitmap? = null)
    abstract fun createTarget(positionInSeconds: Int?): CustomTarget<Bitmap>
    abstract fun loadThumb(positionInSeconds: Int?, playback: Playback?, imageView: ImageView, thumbData: ThumbData?)
    abstract fun formatTimeLabel(playback: Playback?): String
}
