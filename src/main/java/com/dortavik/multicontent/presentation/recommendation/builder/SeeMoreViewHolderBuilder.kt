package com.dortavik.multicontent.presentation.recommendation.builder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dortavik.multicontent.presentation.recommendation.SeeMoreViewHolderParameters

/**
 * Collects the styling of the see-more cell, like VideoViewHolderBuilder does for a video cell.
 */
class SeeMoreViewHolderBuilder {

    private var thumbnailCardView: (CardView.() -> Unit)? = null
    private var backgroundView: (View.() -> Unit)? = null
    private var textView: (TextView.() -> Unit)? = null
    private var arrow: (ImageView.() -> Unit)? = null
    private var color: Int? = null

    /**
     * RecommendationBuilder.build calls this with its own color, replacing any value set here.
     */
    fun setColor(color: Int?): SeeMoreViewHolderBuilder {
        this.color = color
        return this
    }

    fun thumbnailCardView(cardView: CardView.() -> Unit) {
        this.thumbnailCardView = cardView
    }

    fun backgroundView(view: View.() -> Unit) {
        this.backgroundView = view
    }

    fun textView(textView: TextView.() -> Unit) {
        this.textView = textView
    }

    fun arrow(imageView: ImageView.() -> Unit) {
        this.arrow = imageView
    }

    /**
     * Each unset styling lambda becomes a no-op.
     */
    fun build() = SeeMoreViewHolderParameters(
        color = color,
        thumbnailCardView = thumbnailCardView ?: {},
        backgroundView = backgroundView ?: {},
        textView = textView ?: {},
        arrow = arrow ?: {},
    )

    constructor()

    constructor(init: SeeMoreViewHolderBuilder.() -> Unit) : this() {
        this.init()
    }
}
