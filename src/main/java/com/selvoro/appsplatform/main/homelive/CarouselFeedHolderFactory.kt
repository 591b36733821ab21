/*
 * Chooses and inflates the carousel view holder for each item. getViewType maps an item class to
 * an ordinal of the CAROUSEL enum, and createViewHolder maps that ordinal back to a layout and
 * holder, so the two must stay in step.
 */
package com.selvoro.appsplatform.main.homelive

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvoro.core.carousel.CarouselGenericHolderFactory
import com.selvoro.core.carousel.CarouselGenericItemViewHolder
import com.selvoro.ge.app.R

class CarouselFeedHolderFactory :
    CarouselGenericHolderFactory<Any, CarouselGenericItemViewHolder<Any>> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): CarouselGenericItemViewHolder<Any> {
        // The view type is an enum ordinal, so reordering CAROUSEL changes the integers, though it
        // changes both methods alike.
        return (if (viewType == CAROUSEL.REAL_TIME_TYPE.ordinal) {
            CarouselItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.carousel_item, parent, false)
            )
        } else if (viewType == CAROUSEL.COVERAGE_TYPE.ordinal) {
            CarouselCoverageItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.carousel_item_coverage, parent, false)
            )
        } else {
            // Any view type other than the first two falls back to the text holder, which matches
            // the catch-all branch in getViewType.
            CarouselTextItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.carousel_text_item, parent, false)
            )
        }) as CarouselGenericItemViewHolder<Any>
    }

    /**
     * FootballLiveEventPO and CoverageLiveEventPO get their own types; every other item,
     * AllGamesPO included, is treated as a text item.
     */
    override fun getViewType(entity: Any): Int {
        return when (entity) {
            is FootballLiveEventPO -> CAROUSEL.REAL_TIME_TYPE.ordinal
            is CoverageLiveEventPO -> CAROUSEL.COVERAGE_TYPE.ordinal
            else -> CAROUSEL.TEXT_ITEM_TYPE.ordinal
        }
    }

    enum class CAROUSEL {
        REAL_TIME_TYPE,
        COVERAGE_TYPE,
        TEXT_ITEM_TYPE
    }
}
