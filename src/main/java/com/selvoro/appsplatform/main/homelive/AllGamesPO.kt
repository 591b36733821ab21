/*
 * A carousel item holding only a text, where both identity and content compare that text, so a
 * diff never gets a change payload.
 */
package com.selvoro.appsplatform.main.homelive

import com.selvoro.core.carousel.CarouselDiffableItem

class AllGamesPO(
    val text: String
) : CarouselDiffableItem {
    override fun areItemsTheSame(otherItem: Any): Boolean =
        otherItem is AllGamesPO && text == otherItem.text

    override fun areContentsTheSame(otherItem: Any): Boolean =
        otherItem is AllGamesPO && text == otherItem.text

    override fun getChangePayload(otherItem: Any): Any? = null
}
