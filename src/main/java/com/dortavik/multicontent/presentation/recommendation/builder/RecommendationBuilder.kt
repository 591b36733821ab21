/*
 * Collects optional view-setup lambdas, click handlers, a quantity and a color, and turns them
 * into a RecommendationParameters in build(). Each setter stores its argument and returns this
 * same builder, so calls can be chained or made inside the lambda passed to the second
 * constructor. build() fills every missing lambda with an empty one. The two view holder
 * parameters stay null when their builders were never set.
 */
package com.dortavik.multicontent.presentation.recommendation.builder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavik.multicontent.domain.RecommendedVideo
import com.dortavik.multicontent.presentation.recommendation.RecommendationLayout
import com.dortavik.multicontent.presentation.recommendation.RecommendationParameters

class RecommendationBuilder {

    private var title: (TextView.() -> Unit)? = null
    private var recyclerView: (RecyclerView.() -> Unit)? = null
    private var videoViewHolder: VideoViewHolderBuilder? = null
    private var seeMoreViewHolder: SeeMoreViewHolderBuilder? = null
    private var clickVideo: ((RecommendedVideo) -> Unit)? = null
    private var clickSeeMore: ((RecommendationLayout.SeeMore) -> Unit)? = null
    /**
     * Defaults to 4 when setQuantity is never called; setQuantity stores any value without a range
     * check.
     */
    private var quantity: Int = 4
    private var color: Int? = null

    fun setColor(color: Int?): RecommendationBuilder {
        this.color = color
        return this
    }

    fun title(textView: TextView.() -> Unit) = apply {
        this.title = textView
    }

    fun recyclerView(recyclerView: RecyclerView.() -> Unit) = apply {
        this.recyclerView = recyclerView
    }

    /**
     * Each call builds a fresh VideoViewHolderBuilder and runs the lambda on it at once, so a
     * second call replaces the first instead of adding to it.
     */
    fun videoViewHolder(videoViewHolder: VideoViewHolderBuilder.() -> Unit) = apply {
        this.videoViewHolder = VideoViewHolderBuilder(videoViewHolder)
    }

    fun seeMoreViewHolder(seeMoreViewHolder: SeeMoreViewHolderBuilder.() -> Unit) = apply {
        this.seeMoreViewHolder = SeeMoreViewHolderBuilder(seeMoreViewHolder)
    }

    fun clickVideo(click: (RecommendedVideo) -> Unit) = apply {
        this.clickVideo = click
    }

    fun clickSeeMore(click: (RecommendationLayout.SeeMore) -> Unit) = apply {
        this.clickSeeMore = click
    }

    fun setQuantity(quantity: Int) = apply {
        this.quantity = quantity
    }

    /**
     * The color is written into the stored holder builders only here, so setColor may come before
     * or after videoViewHolder and seeMoreViewHolder; calling build again after changing the color
     * passes the new value on.
     */
    fun build(): RecommendationParameters = RecommendationParameters(
        title = title ?: {},
        recyclerView = recyclerView ?: {},
        videoViewHolder = videoViewHolder?.setColor(color)?.build(),
        seeMoreViewHolder = seeMoreViewHolder?.setColor(color)?.build(),
        clickVideo = clickVideo ?: {},
        clickSeeMore = clickSeeMore ?: {},
        quantity = quantity
    )

    constructor()

    /**
     * Runs init on the new instance before returning, so everything set inside it is already
     * stored.
     */
    constructor(init: RecommendationBuilder.() -> Unit) : this() {
        this.init()
    }

}
