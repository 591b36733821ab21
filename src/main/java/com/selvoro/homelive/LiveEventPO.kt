/*
 * Sealed base for live-event carousel items, so every item is one of a fixed set of subclasses;
 * STATUS records how the event is being transmitted.
 */
package com.selvoro.homelive

import com.selvoro.baseviews.carousel.CarouselDiffableItem

sealed class LiveEventPO : CarouselDiffableItem {
    abstract val id: String
    abstract val header: String?
    abstract val headlineTitle: String
    abstract val headlineUrl: String
    abstract val editorialText: String
    abstract val eventImageUrl: String
    abstract val transmissionStatus: STATUS
    abstract val isLive: Boolean
    abstract val isOlimpic: Boolean
    abstract val url: String

    /**
     * Delegates to equals, so field-by-field comparison needs subclasses that override it.
     */
    override fun areContentsTheSame(otherItem: Any): Boolean {
        return this == otherItem
    }

    enum class STATUS {
        LIVE,
        LIVE_NO_VIDEO,
        REAL_TIME,
        FINISHED
    }
}
