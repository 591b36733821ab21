/*
 * Picks carousel view holders by item class. getViewType maps each item to a CAROUSEL ordinal, and
 * createViewHolder inflates the layout matching that ordinal. FootballLiveEventPO gets the
 * real-time holder and CoverageLiveEventPO the coverage holder; anything else falls to the text
 * holder. The unchecked cast lets one adapter hold all three holders, and each holder's bind
 * expects its own item class.
 */
package com.selvoro.homelive

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.baseviews.carousel.CarouselGenericHolderFactory
import com.selvoro.baseviews.carousel.CarouselGenericItemViewHolder

class CarouselFeedHolderFactory : CarouselGenericHolderFactory<Any, CarouselGenericItemViewHolder<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup, viewType: Int): CarouselGenericItemViewHolder<Any> {
        return when {
            viewType == CAROUSEL.REAL_TIME_TYPE.ordinal -> CarouselItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.carousel_item, parent, false)
            )
            viewType == CAROUSEL.COVERAGE_TYPE.ordinal -> CarouselCoverageItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.carousel_item_coverage, parent, false)
            )
            else -> CarouselTextItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.carousel_text_item, parent, false)
            )
        } as CarouselGenericItemViewHolder<Any>
    }

    override fun getViewType(entity: Any): Int =
        when (entity) {
            is FootballLiveEventPO -> CAROUSEL.REAL_TIME_TYPE.ordinal
            is CoverageLiveEventPO -> CAROUSEL.COVERAGE_TYPE.ordinal
            else -> CAROUSEL.TEXT_ITEM_TYPE.ordinal
        }

    /**
     * The ordinals serve as view type ids in both methods, so the order of the constants sets the
     * ids.
     */
    enum class CAROUSEL {
        REAL_TIME_TYPE,
        COVERAGE_TYPE,
        TEXT_ITEM_TYPE
    }
}
