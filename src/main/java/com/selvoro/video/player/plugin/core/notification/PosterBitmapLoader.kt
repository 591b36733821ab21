/*
 * Loads the notification poster through Glide and keeps the last bitmap together with its URL.
 * loadPoster returns the cached bitmap at once when the URL is unchanged. Otherwise it clears the
 * bitmap, stores the callback and starts a request that targets this object. onResourceReady later
 * stores the result and hands it to that callback once. Only one pending callback is kept, so a
 * newer request replaces an older one's.
 */
package com.selvoro.video.player.plugin.core.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.media3.ui.PlayerNotificationManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selvoro.video.player.time.TimeProvider
import com.selvoro.video.player.util.timeBucketSignature

class PosterBitmapLoader constructor(
    private val context: Context,
    private val timeProvider: TimeProvider,
) : CustomTarget<Bitmap>() {
    private var posterUrl: String? = null
    private var bitmap: Bitmap? = null
    private var bitmapCallback: PlayerNotificationManager.BitmapCallback? = null

    fun loadPoster(
        posterImageUrl: String?,
        callback: PlayerNotificationManager.BitmapCallback?,
    ): Bitmap? {
        posterImageUrl ?: return null

        // The same URL is also requested again while no bitmap is cached, so a failed or
        // still-running load is retried. Example: loadPoster(A) returns null and starts a load.
        // After it finishes, loadPoster(A) returns the bitmap without a request, and loadPoster(B)
        // returns null and starts over.
        if (bitmap == null || posterUrl != posterImageUrl) {
            bitmap = null
            posterUrl = posterImageUrl
            bitmapCallback = callback
            requestPosterImage(posterImageUrl)
        }

        return bitmap
    }

    /**
     * Clearing the bitmap makes the next loadPoster call retry the same URL.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        bitmap = null
        bitmapCallback = null
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        deliverBitmap(resource, transition)
    }

    private fun requestPosterImage(posterImageUrl: String) {
        // Sizes the image to 200 px and adds a signature derived from the current time. Glide
        // includes the signature in its cache key, so a new value makes it fetch instead of
        // reusing a cached image.
        Glide.with(context)
            .asBitmap()
            .dontAnimate()
            .apply(RequestOptions().override(IMAGE_SIZE_NOTIFICATION))
            .load(posterImageUrl)
            .signature(timeBucketSignature(timeProvider.currentTimeMillis()))
            .into(this)
    }

    /**
     * The callback is cleared after one call, so later deliveries only update the cached bitmap.
     */
    fun deliverBitmap(resource: Bitmap, transition: Transition<in Bitmap>?) {
        bitmap = resource
        bitmapCallback?.onBitmap(resource)
        bitmapCallback = null
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Not required
    }

    companion object {
        private const val IMAGE_SIZE_NOTIFICATION = 200
    }
}
