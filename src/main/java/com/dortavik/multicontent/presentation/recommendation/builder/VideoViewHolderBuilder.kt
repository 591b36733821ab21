/*
 * Holds optional setup lambdas for the parts of a video thumbnail item (card, image, title,
 * duration and two play-icon layers), plus a color, and packs them into a
 * VideoViewHolderParameters. The part setters return Unit, so they are called inside the init
 * lambda of the second constructor rather than chained. build() substitutes an empty lambda for
 * every part never set and passes the color through as it is, null included.
 */
package com.dortavik.multicontent.presentation.recommendation.builder

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dortavik.multicontent.presentation.recommendation.VideoViewHolderParameters

class VideoViewHolderBuilder {

    private var thumbnailCardView: (CardView.() -> Unit)? = null
    private var thumbnailImageView: (ImageView.() -> Unit)? = null
    private var thumbnailTitle: (TextView.() -> Unit)? = null
    private var thumbnailDuration: (TextView.() -> Unit)? = null
    private var playIconBackground: (ImageView.() -> Unit)? = null
    private var playIconArrow: (ImageView.() -> Unit)? = null
    /**
     * RecommendationBuilder.build() calls setColor with its own color before build, even when that
     * color is null, so a color set inside the init lambda is overwritten there.
     */
    private var color: Int? = null

    fun setColor(color: Int?): VideoViewHolderBuilder {
        this.color = color
        return this
    }

    /**
     * Like the other part setters, a later call replaces the lambda stored by an earlier one.
     */
    fun thumbnailCardView(cardView: CardView.() -> Unit) {
        this.thumbnailCardView = cardView
    }

    fun thumbnailImageView(imageView: ImageView.() -> Unit) {
        this.thumbnailImageView = imageView
    }

    fun thumbnailTitle(textView: TextView.() -> Unit) {
        this.thumbnailTitle = textView
    }

    fun thumbnailDuration(textView: TextView.() -> Unit) {
        this.thumbnailDuration = textView
    }

    fun playIconBackground(imageView: ImageView.() -> Unit) {
        this.playIconBackground = imageView
    }

    fun playIconArrow(imageView: ImageView.() -> Unit) {
        this.playIconArrow = imageView
    }

    fun build() = VideoViewHolderParameters(
        color = color,
        thumbnailCardView = thumbnailCardView ?: {},
        thumbnailImageView = thumbnailImageView ?: {},
        thumbnailTitle = thumbnailTitle ?: {},
        thumbnailDuration = thumbnailDuration ?: {},
        playIconBackground = playIconBackground ?: {},
        playIconArrow = playIconArrow ?: {},
    )

    constructor()

    /**
     * Runs init on the new builder at once; RecommendationBuilder.videoViewHolder hands the
     * caller's lambda to this constructor.
     */
    constructor(init: VideoViewHolderBuilder.() -> Unit) : this() {
        this.init()
    }
}
