/*
 * Glide target that hands a loaded bitmap, with the position it was created for, back to its
 * template. On failure it calls setupThumbImage with no bitmap, so the template clears the image.
 */
package com.selvoro.video.player.plugin.control.thumbseek

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selvoro.video.player.log.PlayerLog

internal class ThumbseekTarget(
        private val template: ThumbseekTemplate,
        private val positionInSeconds: Int? = null
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        template.setupThumbImage(positionInSeconds, bitmap)
        // Logs under the DVR name, whichever template created this target.
        DvrThumbseekTemplate.also {
            PlayerLog.debug(it.name, "Sent ${it.name} request.")
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        template.setupThumbImage()
        PlayerLog.debug(DvrThumbseekTemplate.name, "Couldn't stream image.")
    }

    /**
     * Nothing is cleared here, so the image view keeps its last drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
