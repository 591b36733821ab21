/*
 * Sealed base for the carousel's live-event items, fixing the fields every subtype must supply and
 * how their contents are compared.
 */
package com.selvoro.appsplatform.main.homelive

import com.selvoro.core.carousel.CarouselDiffableItem

sealed class LiveEventPO : CarouselDiffableItem {

    /**
     * Relies on the subtype's equals, which for a data class compares every primary-constructor
     * property.
     */
    override fun areContentsTheSame(otherItem: Any) = this == otherItem

    abstract val id: String

    abstract val url: String

    abstract val transmissionStatus: STATUS

    abstract val isLive: Boolean

    abstract val editorialText: String

    abstract val headlineTitle: String?

    abstract val headlineUrl: String?

    abstract val eventImageUrl: String

    abstract val header: String?

    abstract val isOlimpic: Boolean

    enum class STATUS {
        LIVE,
        LIVE_NO_VIDEO,
        REAL_TIME,
        FINISHED,
    }
}
