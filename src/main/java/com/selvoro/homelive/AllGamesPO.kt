/*
 * A text-only carousel item whose identity and content are both its text, so two items match
 * exactly when their texts are equal. getChangePayload always returns null.
 */
package com.selvoro.homelive

import com.selvoro.baseviews.carousel.CarouselDiffableItem

class AllGamesPO(val text: String) : CarouselDiffableItem {
    override fun areItemsTheSame(otherItem: Any): Boolean {
        return otherItem is AllGamesPO && text == otherItem.text
    }

    override fun areContentsTheSame(otherItem: Any): Boolean {
        return otherItem is AllGamesPO && text == otherItem.text
    }

    override fun getChangePayload(otherItem: Any): Any? = null
}
