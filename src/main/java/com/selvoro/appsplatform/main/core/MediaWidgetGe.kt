/*
 * Provides a media tile for a post: a FrameLayout that inflates widget_post_media_ge, looks up its
 * child views once and exposes setters that restyle them. Both constructors must inflate the
 * layout before initViews, because every lateinit child field is read from the inflated view and
 * any setter called earlier would throw. initViews then puts the tile into its default state:
 * image type, regular play icon size and unrounded corners. setType decides what overlays the
 * picture, setVideoDuration fills the duration label, and the other setters change the play icon's
 * size, margin and tint.
 */
package com.selvoro.appsplatform.main.core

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

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.utils.isSystemInDarkMode
import com.selvoro.ge.app.R
import com.selvoro.core.R as CoreR
import com.dortavik.feedcore.R as FeedCoreR

import kotlin.math.roundToInt

class MediaWidgetGe : FrameLayout {
    private lateinit var videoDuration: TextView
    lateinit var postImage: ImageView
    private lateinit var postImageForeground: ImageView
    private lateinit var trademarkImage: ImageView
    private lateinit var playIconContainer: ConstraintLayout
    private lateinit var playIconCircleImage: ImageView
    private lateinit var playIconCenter: ImageView
    /**
     * Root of the inflated layout and the only child added to this FrameLayout. It is inflated
     * with a null parent, so the layout params on the XML root are ignored and the FrameLayout's
     * defaults apply.
     */
    val view: View

    enum class MediaType {
        IMAGE,
        VIDEO,
        PLAYLIST
    }

    enum class PlayIconContainerSize {
        REGULAR,
        SMALL
    }

    constructor(
        context: Context
    ) : super(context, null) {
        // The inflation has to come before initViews, since initViews looks up every child through
        // view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_post_media_ge, null, false)
        initViews()
        addView(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_post_media_ge, null, false)
        initViews()
        addView(view)
    }

    private fun initViews() {
        postImage = view.findViewById(R.id.post_image)
        trademarkImage = view.findViewById(R.id.post_media_trademark)
        postImageForeground = view.findViewById(R.id.post_image_foreground)
        playIconContainer = view.findViewById(R.id.post_play_video_icon_container)
        playIconCircleImage = view.findViewById(R.id.post_play_video_icon_circle)
        playIconCenter = view.findViewById(R.id.post_play_video_icon_center)
        videoDuration = view.findViewById(R.id.video_duration)
        // These three calls use the child fields, so they must stay after all the findViewById
        // lookups above.
        setType(MediaType.IMAGE)
        setPlayIconContainerSize(PlayIconContainerSize.REGULAR)
        setImageCornerRounded(false)
    }

    /**
     * An Application counts as usable at any time and an Activity only while it is not destroyed;
     * any other Context type, such as a wrapper, returns false, so Glide is then not called.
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
     * The trademark view is hidden in every case, but its Glide request is cleared only when
     * isValid accepts the widget's context.
     */
    fun clearTrademarkImage() {
        trademarkImage.gone()

        val validContext = isValid(context)
        if (validContext) {
            Glide.with(context)
                .clear(trademarkImage)
        }
    }

    /**
     * Takes a drawable resource id and resolves it against the widget's context.
     */
    fun setPostImage(image: Int) {
        postImage.setImageDrawable(ContextCompat.getDrawable(context, image))
    }

    fun setPostImage(image: Drawable) {
        postImage.setImageDrawable(image)
    }

    /**
     * IMAGE hides the play icon and duration and sets a transparent overlay. VIDEO shows both over
     * the gradient overlay. PLAYLIST keeps the gradient but hides both.
     */
    fun setType(type: MediaType) {
        when (type) {
            MediaType.IMAGE -> {
                playIconContainer.gone()
                videoDuration.gone()
                postImageForeground.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        android.R.color.transparent
                    )
                )
            }
            MediaType.VIDEO -> {
                playIconContainer.visible()
                videoDuration.visible()
                postImageForeground.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        FeedCoreR.drawable.gradient_image
                    )
                )
            }
            MediaType.PLAYLIST -> {
                playIconContainer.gone()
                videoDuration.gone()
                postImageForeground.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        FeedCoreR.drawable.gradient_image
                    )
                )
            }
        }
    }

    fun setVideoDuration(duration: String) {
        videoDuration.text = duration
    }

    /**
     * duration is in milliseconds. Under a minute the seconds are truncated: 59999 ms gives 59.999
     * s and shows 59. From 60000 ms up, minutes are shown: 150000 ms gives 2.5, which is passed to
     * roundToInt.
     */
    fun setVideoDuration(duration: Long) {
        // Worked values: exactly 60000 ms gives 60.0 s, which is not below 60, so it shows 1
        // minute; 150000 ms gives 2.5 minutes, which roundToInt turns into 3.
        val durationInSeconds = duration.toDouble() / SECONDS_IN_MILI
        val durationString: String
        durationString = if (durationInSeconds < MINUTE_IN_SECONDS) {
            context.getString(
                FeedCoreR.string.post_video_duration_seconds,
                durationInSeconds.toInt()
            )
        } else {
            context.getString(
                FeedCoreR.string.post_video_duration_minutes,
                (durationInSeconds / MINUTE_IN_SECONDS).roundToInt()
            )
        }
        videoDuration.text = durationString
    }

    /**
     * Changes the existing layout params in place rather than assigning new ones, so the sizes
     * take effect on the views' next layout pass.
     */
    fun setPlayIconContainerSize(size: PlayIconContainerSize) {
        when (size) {
            PlayIconContainerSize.REGULAR -> {
                playIconCircleImage.layoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.post_media_play_icon_container_regular_height
                )
                playIconCircleImage.layoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.post_media_play_icon_container_regular_width
                )

                playIconCenter.layoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.post_media_play_icon_regular_height
                )
                playIconCenter.layoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.post_media_play_icon_regular_width
                )

                (playIconContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin =
                    resources.getDimensionPixelSize(R.dimen.post_media_play_icon_margin)
            }

            PlayIconContainerSize.SMALL -> {
                playIconCircleImage.layoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.post_media_play_icon_container_small_height
                )
                playIconCircleImage.layoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.post_media_play_icon_container_small_width
                )

                playIconCenter.layoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.post_media_play_icon_small_height
                )
                playIconCenter.layoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.post_media_play_icon_small_width
                )

                (playIconContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin =
                    resources.getDimensionPixelSize(FeedCoreR.dimen.post_medium_margin)
            }
        }
    }

    /**
     * Both views always get the rounded_corner background, and the flag only controls whether
     * their content is clipped to that outline. The foreground is treated the same way so its
     * gradient stays inside the image's corners.
     */
    fun setImageCornerRounded(rounded: Boolean) {
        this.postImage.background =
            context.getDrawable(FeedCoreR.drawable.rounded_corner)
        this.postImage.clipToOutline = rounded
        this.postImageForeground.background =
            context.getDrawable(FeedCoreR.drawable.rounded_corner)
        this.postImageForeground.clipToOutline = rounded
    }

    /**
     * When color is null, nothing happens in either mode, so any earlier tint is kept.
     */
    fun setPlayVideoIconColor(@ColorInt color: Int?) {
        val darkModeActive = isSystemInDarkMode(view.context.resources)
        if (darkModeActive) {
            // In dark mode the icon is tinted black instead of the given color
            if (color != null) {
                ImageViewCompat.setImageTintList(
                    playIconCenter,
                    ColorStateList.valueOf(
                        context.resources
                            .getColor(CoreR.color.black)
                    )
                )
            }
        } else {
            if (color != null) {
                ImageViewCompat.setImageTintList(
                    playIconCenter,
                    ColorStateList.valueOf(color)
                )
            }
        }
    }

    companion object {
        const val MINUTE_IN_SECONDS = 60
        /**
         * Divisor that turns the millisecond duration into seconds.
         */
        const val SECONDS_IN_MILI = 1000
    }
}
