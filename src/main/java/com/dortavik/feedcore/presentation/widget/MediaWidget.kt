/*
 * Displays a post image inside a card, with an optional trademark image, a play icon, and a label
 * that holds either a video duration or a count. The layout is inflated when the object is built,
 * and init looks up each child and applies the IMAGE type. Callers then switch the type, fill the
 * label, and set the card's radius and margins, which requires the card to sit in a LinearLayout.
 */
package com.dortavik.feedcore.presentation.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import app.svg.hide
import app.svg.show
import com.selvoro.architecture.extension.clearLoadedImage
import com.selvoro.architecture.extension.loadImage
import com.dortavik.feedcore.R
import com.dortavik.feedcore.domain.model.customcomponent.model.CustomImagePost

import java.lang.Math

class MediaWidget: FrameLayout {
    companion object {
        const val MINUTE_IN_SECONDS = 60
        const val SECONDS_IN_MILI = 1000
    }

    val view: View = LayoutInflater.from(context)
        .inflate(R.layout.widget_post_media, null, false)

    lateinit var postImage: ImageView
    private lateinit var trademarkImage: ImageView
    private lateinit var postImageForeground: View
    private lateinit var playIconContainer: ConstraintLayout
    private lateinit var playIconCenter: ImageView
    private lateinit var playIconLabel: TextView
    private lateinit var postCardView: CardView

    init {
        initViews()
        addView(view)
    }

    constructor(context: Context): super(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet, 0)

    enum class MediaType { IMAGE, VIDEO, PLAYLIST }

    private fun initViews() {
        postImage = view.findViewById(R.id.post_image) as ImageView
        trademarkImage = view.findViewById(R.id.post_media_trademark) as ImageView
        postImageForeground = view.findViewById(R.id.post_image_foreground) as View
        playIconContainer = view.findViewById(R.id.post_play_video_icon_container)
            as ConstraintLayout
        playIconCenter = view.findViewById(R.id.post_play_video_icon_center) as ImageView
        playIconLabel = view.findViewById(R.id.post_media_icon_label) as TextView
        postCardView = view.findViewById(R.id.post_cardview) as CardView
        // This runs before any caller can set a type, so a new widget starts with the icon and
        // label hidden and a transparent foreground.
        setType(MediaType.IMAGE)
    }

    fun clearTrademarkImage() {
        trademarkImage.hide()
        trademarkImage.clearLoadedImage(context)
    }

    fun setAroundCardView(component: CustomImagePost? = null){

        component?.let {
            postCardView.radius = it.radius
            // A null component leaves the radius and margins as they are. The cast throws unless
            // the card's parent is a LinearLayout, and setMargins changes that params object in
            // place.
            val params = postCardView.layoutParams as LinearLayout.LayoutParams
            params.setMargins(
                it.margin.left,
                it.margin.top,
                it.margin.right,
                it.margin.bottom
            )
        }
    }

    fun setMarginCardView(top: Int = 0, bottom: Int = 0, right: Int = 0, left: Int = 0){

        val params = postCardView.layoutParams as LinearLayout.LayoutParams
        // Parameters are declared top, bottom, right, left but are passed here as left, top,
        // right, bottom, so named arguments avoid swapped sides. Any omitted side is reset to 0.
        params.setMargins(
            left, top, right, bottom
        )
    }

    fun setPlayVideoIconColor( color: String? ){
        color?.let {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything it cannot parse. A null color leaves the
            // current tint in place.
            val colorParse = Color.parseColor(color)
            ImageViewCompat.setImageTintList(playIconCenter, ColorStateList.valueOf(colorParse))
        }
    }

    fun setTrademarkImage(url: String) {
        // Clearing first means that an empty url, or a call made before a new image arrives,
        // leaves the trademark hidden instead of showing the previous image.
        clearTrademarkImage()

        if (url.isNotEmpty() && (context != null)) {
            trademarkImage.show()
            trademarkImage.loadImage(context, url)
        }
    }

    fun setType(type: MediaType) {
        when (type) {
            MediaType.IMAGE -> {
                playIconContainer.hide()
                playIconLabel.hide()
                postImageForeground.background = ContextCompat.getDrawable(context, android.R.color.transparent)
            }
            // VIDEO and PLAYLIST set identical state. The label text comes from setVideoDuration
            // or setVideoQuantity, not from here.
            MediaType.VIDEO -> {
                playIconContainer.show()
                playIconLabel.show()
                postImageForeground.background = ContextCompat.getDrawable(context, R.drawable.gradient_image)
            }
            MediaType.PLAYLIST -> {
                playIconContainer.show()
                playIconLabel.show()
                postImageForeground.background = ContextCompat.getDrawable(context, R.drawable.gradient_image)
            }
        }
    }

    fun setVideoDuration(duration: Long) {
        // duration is in milliseconds. Under a minute the seconds are truncated, so 59900 ms shows
        // 59. Otherwise the minute count goes through Math.ceil, so 90500 ms passes 90.5 / 60
        // ≈ 1.51.
        val durationInSeconds: Double = duration.toDouble() / 1000

        // Exactly 60000 ms gives 60.0, which is not below MINUTE_IN_SECONDS, so it takes the
        // minutes branch with ceil(1.0) = 1.0. By contrast, 60001 ms already rounds up to 2.0.
        val durationText = if (durationInSeconds < MINUTE_IN_SECONDS) {
            context.getString(R.string.post_video_duration_seconds, durationInSeconds.toInt())
        } else {
            // Math.ceil returns a Double, so the minutes format receives a floating value rather
            // than an Int as in the seconds branch.
            context.getString(R.string.post_video_duration_minutes,
                (Math.ceil(durationInSeconds / MINUTE_IN_SECONDS)))
        }

        playIconLabel.text = durationText
    }

    fun setVideoQuantity(qtd: String?) {
        // This writes to the same label as setVideoDuration, so whichever call runs last is shown.
        // A null value empties the label.
        playIconLabel.text = qtd ?: ""
    }

    fun setPostImage(image: Drawable) {
        postImage.setImageDrawable(image)
    }

    fun setPostImage(image: Int) {
        postImage.setImageDrawable(ContextCompat.getDrawable(context, image))
    }
}
