/*
 * Hosts the seek-preview popup: a time label, a thumbnail image and their container. On each
 * position update it converts a percentage of the active playback into seconds and writes that
 * time to the label. It then slides the container under the bar, kept inside the background, and
 * hands the position to ThumbseekControl, whose template loads the image and rewrites the label.
 * showThumb must run before setDvrAvailable, because it creates the control that the setting goes
 * to.
 */
package com.selvoro.video.player.plugin.control.thumbseek

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.selvoro.video.player.R
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.asTimeInterval

class ThumbseekView : RelativeLayout {
    var thumbseekControl: ThumbseekControl? = null

    /**
     * Resolved on first use, after the init block has inflated the layout.
     */
    private val seekTime by lazy { findSeekTime() }
    private val thumbImageView by lazy { findThumbImage() }
    private val thumbSeekContainer by lazy { findThumbSeekContainer() }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.thumbseek_view, this)
        // The whole view starts gone; showThumb and hideThumb toggle only the image view.
        visibility = View.GONE
    }

    internal fun showThumb(thumbData: ThumbData) {
        // Each call creates a fresh control, which resets the template to VOD and discards any
        // earlier setDvrAvailable choice.
        this.thumbseekControl = ThumbseekControl(context).apply {
            setThumbData(thumbData)
        }
        thumbImageView.apply {
            setImageResource(android.R.color.transparent)
            visibility = View.VISIBLE
        }
    }

    internal fun adjustThumbWidth(videoWidth: Int, videoHeight: Int) {
        val defaultThumbViewHeight = resources.getDimension(R.dimen.thumbseek_container_height).toInt()
        // Keeps the video aspect ratio at the default height: a 1920x1080 video with a 90 px
        // height gives 160 px.
        val thumbViewWidth = (videoWidth.toFloat() / videoHeight.toFloat() * defaultThumbViewHeight).toInt()

        val params = thumbImageView?.layoutParams
        params?.width = thumbViewWidth
        thumbImageView?.layoutParams = params
    }

    private fun hideThumb() {
        thumbImageView.visibility = View.GONE
    }

    internal fun updatePosition(percentage: Double, core: Core, positionBarWidth: Int, backgroundViewWidth: Int) {
        core.activePlayback?.let { playback ->
            val positionInSeconds = updateSeekTime(percentage, playback.duration)
            val thumbX = calculateThumbX(positionBarWidth, backgroundViewWidth)
            updateThumbImage(positionInSeconds, playback, thumbX)
        }
    }

    /**
     * Centres the container on the end of the bar, then clamps it. With a 200 px container and a
     * 1000 px background, a bar of 50 gives -50, raised to 0, and a bar of 950 gives 850, lowered
     * to 800. max is applied last, so a background narrower than the container still gives 0.
     */
    private fun calculateThumbX(positionBarWidth: Int, backgroundViewWidth: Int): Float {
        val containerWidth = getContainerWidth()
        val leftValue = positionBarWidth.toFloat() - (containerWidth / 2)
        val rightValue = backgroundViewWidth.toFloat() - containerWidth

        return Math.max(Math.min(leftValue, rightValue), 0f)
    }

    private fun getContainerWidth(): Int {
        return when {
            // Before layout the container reports 0, so the declared width from resources is used
            // instead.
            thumbSeekContainer.width > 0 -> thumbSeekContainer.width
            else -> resources.getDimension(R.dimen.thumbseek_container_width).toInt()
        }
    }

    private fun updateSeekTime(percentage: Double, totalVideoDuration: Double): Double {
        // percentage runs from 0 to 100: 25 of a 600 s playback gives 150 s.
        val positionInSeconds = (percentage / 100.0 * totalVideoDuration)
        // The template's formatTimeLabel overwrites this text whenever a control and a playback
        // are present.
        seekTime.text = positionInSeconds.asTimeInterval()
        return positionInSeconds
    }

    internal fun setDvrAvailable(isDvrAvailable: Boolean) {
        thumbseekControl?.setDvrAvailable(isDvrAvailable)
    }

    private fun updateThumbImage(videoTime: Double, playback: Playback?, seekTimePosition: Float) {
        // The container moves even when no thumbnail will load.
        thumbSeekContainer.x = seekTimePosition
        thumbseekControl?.let { control ->
            playback?.let {
                // toInt truncates fractional seconds, so 150.9 becomes 150.
                control.updateThumb(videoTime.toInt(), it, thumbImageView, seekTime)
            }
        } ?: hideThumb()
    }

    companion object {
        private fun ThumbseekView.findSeekTime() =
                findViewById<TextView>(R.id.seek_time)

        private fun ThumbseekView.findThumbImage() =
                findViewById<ImageView>(R.id.thumb_image_view)

        private fun ThumbseekView.findThumbSeekContainer() =
                findViewById<FrameLayout>(R.id.thumb_seek_container)
    }
}
