/*
 * Shows a post's image, optionally with a trademark image loaded by Glide, a play icon, a duration
 * label and a gradient overlay. Construction inflates the layout, binds every child view, applies
 * defaults (image type, regular play icon, no corner clipping), and only then adds the inflated
 * view as a child. Callers then choose the image, video or playlist look with setType and fill in
 * the image, trademark URL, duration and icon tint. All setters work on the same bound views, so
 * after construction they can be called in any order.
 */
package com.selvoro.feed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import kotlin.math.roundToInt

class MediaWidgetGe : FrameLayout {

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Used by setVideoDuration(Long) to turn milliseconds into seconds and seconds into minutes.
     */
    companion object {
        const val SECONDS_IN_MILI: Int = 1000
        const val MINUTE_IN_SECONDS: Int = 60
    }

    enum class PlayIconContainerSize {
        REGULAR,
        SMALL
    }

    enum class MediaType {
        IMAGE,
        VIDEO,
        PLAYLIST
    }

    /**
     * Inflated with no parent and not attached, so its root layout parameters are not resolved
     * against a parent. It is added as a child only in init, after binding.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.widget_post_media_ge, null, false)
    lateinit var postImage: ImageView
    private lateinit var trademarkImage: ImageView
    private lateinit var postImageForeground: ImageView
    private lateinit var playIconContainer: ConstraintLayout
    private lateinit var playIconCircleImage: ImageView
    private lateinit var playIconCenter: ImageView
    private lateinit var videoDuration: TextView

    init {
        // initViews must run first: it sets every lateinit field that the setters and the default
        // calls depend on.
        initViews().also {
            addView(view)
        }
    }

    private fun initViews() {
        postImage = view.findViewById(R.id.post_image)
        trademarkImage = view.findViewById(R.id.post_media_trademark)
        postImageForeground = view.findViewById(R.id.post_image_foreground)
        playIconContainer = view.findViewById(R.id.post_play_video_icon_container)
        playIconCircleImage = view.findViewById(R.id.post_play_video_icon_circle)
        playIconCenter = view.findViewById(R.id.post_play_video_icon_center)
        videoDuration = view.findViewById(R.id.video_duration)

        // With these defaults a new widget looks like a plain image: no play icon, no duration, a
        // transparent foreground and no clipping.
        setType(MediaType.IMAGE)
        setPlayIconContainerSize(PlayIconContainerSize.REGULAR)
        setImageCornerRounded(false)
    }

    fun setPostImage(image: Drawable) {
        postImage.setImageDrawable(image)
    }

    /**
     * image is a drawable resource id, resolved through ContextCompat against this view's context.
     */
    fun setPostImage(image: Int) {
        postImage.setImageDrawable(ContextCompat.getDrawable(context, image))
    }

    /**
     * Hides the view and cancels any earlier Glide load first, so a reused widget never keeps an
     * old trademark. An empty URL leaves it hidden. If the context is not valid, the view is shown
     * but nothing is loaded into it.
     */
    fun setTrademarkImage(url: String) {
        clearTrademarkImage()

        if (url.isNotEmpty() && context != null) {
            trademarkImage.visible()
            if (isValid(context)) {
                Glide.with(context).load(url).into(trademarkImage)
            }
        }
    }

    fun clearTrademarkImage() {
        trademarkImage.gone()
        if (isValid(context)) {
            Glide.with(context).clear(trademarkImage)
        }
    }

    /**
     * Only an Application, or an Activity that is not destroyed, returns true. Any other Context,
     * such as a wrapper around an Activity, returns false, so Glide is not called.
     */
    private fun isValid(context: Context): Boolean {
        return when (context) {
            is Application -> true
            is Activity -> !context.isDestroyed
            is FragmentActivity -> !context.isDestroyed
            else -> false
        }
    }

    /**
     * Only VIDEO shows the play icon and duration. PLAYLIST keeps both hidden but still darkens
     * the image with the gradient foreground, while IMAGE makes the foreground transparent.
     */
    fun setType(type: MediaType) {
        when (type) {
            MediaType.IMAGE -> {
                playIconContainer.gone()
                videoDuration.gone()
                postImageForeground.setImageDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
            }

            MediaType.VIDEO -> {
                playIconContainer.visible()
                videoDuration.visible()
                postImageForeground.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gradient_image))
            }

            MediaType.PLAYLIST -> {
                playIconContainer.gone()
                videoDuration.gone()
                postImageForeground.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gradient_image))
            }
        }
    }

    /**
     * Changes the existing layout params in place. The left margin is set only when the
     * container's params are MarginLayoutParams.
     */
    fun setPlayIconContainerSize(size: PlayIconContainerSize) {
        when (size) {
            PlayIconContainerSize.REGULAR -> {
                playIconCircleImage.layoutParams.height = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_container_regular_height)
                playIconCircleImage.layoutParams.width = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_container_regular_width)

                playIconCenter.layoutParams.height = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_regular_height)
                playIconCenter.layoutParams.width = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_regular_width)

                (playIconContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_margin)
            }

            PlayIconContainerSize.SMALL -> {
                playIconCircleImage.layoutParams.height = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_container_small_height)
                playIconCircleImage.layoutParams.width = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_container_small_width)

                playIconCenter.layoutParams.height = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_small_height)
                playIconCenter.layoutParams.width = resources.getDimensionPixelSize(R.dimen.post_media_play_icon_small_width)

                (playIconContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = resources.getDimensionPixelSize(R.dimen.post_medium_margin)
            }
        }
    }

    /**
     * Both views always get the rounded_corner background. The flag only turns outline clipping on
     * or off, so the corner shape comes from that drawable.
     */
    fun setImageCornerRounded(rounded: Boolean) {
        postImage.setBackground(context.getDrawable(R.drawable.rounded_corner))
        postImage.setClipToOutline(rounded)

        postImageForeground.setBackground(context.getDrawable(R.drawable.rounded_corner))
        postImageForeground.setClipToOutline(rounded)
    }

    fun setVideoDuration(duration: String) {
        videoDuration.text = duration
    }

    /**
     * duration is in milliseconds. Under a minute, seconds are truncated: 59999 ms gives 59.999 s,
     * shown as 59. Otherwise minutes are rounded: 150000 ms gives 150 s, or 2.5 minutes, shown as
     * 3, and 89999 ms gives about 1.4999 minutes, shown as 1.
     */
    fun setVideoDuration(duration: Long) {
        val durationSeconds = duration.toDouble() / SECONDS_IN_MILI
        val durationText = when {
            durationSeconds < MINUTE_IN_SECONDS -> context.getString(R.string.post_video_duration_seconds, durationSeconds.toInt())
            else -> context.getString(R.string.post_video_duration_minutes, (durationSeconds / MINUTE_IN_SECONDS).roundToInt())
        }
        videoDuration.text = durationText
    }

    /**
     * A null color leaves the current tint unchanged. Only the centre icon is tinted, not the
     * circle behind it.
     */
    fun setPlayVideoIconColor(color: Int?) {
        color?.let {
            ImageViewCompat.setImageTintList(playIconCenter, ColorStateList.valueOf(it))
        }
    }

}
