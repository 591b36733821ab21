/*
 * Keeps the current ThumbData and a template, VOD by default, and forwards each seek update to
 * that template. The template loads the image first, then receives the position as its duration
 * and formats the label.
 */
package com.selvoro.video.player.plugin.control.thumbseek

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Playback

private const val TYPE_NAME = "thumbseek"

class ThumbseekControl(private val context: Context?) {
    private var thumbData: ThumbData? = null

    companion object : NamedType {
        override val name = TYPE_NAME
    }

    /**
     * setDvrAvailable replaces this with a new instance, so the new template has no imageView or
     * duration until the next updateThumb.
     */
    private var template: ThumbseekTemplate = VodThumbseekTemplate(context)

    fun setThumbData(thumbData: ThumbData?) {
        this.thumbData = thumbData
    }

    fun updateThumb(positionInSeconds: Int?, playback: Playback?, imageView: ImageView, seekTime: TextView?) {
        template.loadThumb(positionInSeconds, playback,
                imageView,
                thumbData)
        // A null position still lets the template try a load, but it leaves duration and the label
        // unchanged.
        positionInSeconds?.let { position ->
            template.duration = position.toDouble()
            seekTime?.let {
                it.text = template.formatTimeLabel(playback)
            }
        }
    }

    fun setDvrAvailable(dvrAvailable: Boolean) {
        template = if (dvrAvailable) {
            DvrThumbseekTemplate(context)
        } else {
            VodThumbseekTemplate(context)
        }
    }
}
