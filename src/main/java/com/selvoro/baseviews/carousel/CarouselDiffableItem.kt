/*
 * Lets carousel items define their own diff identity, contents and payloads.
 */
package com.selvoro.baseviews.carousel

interface CarouselDiffableItem {
    fun areItemsTheSame(otherItem: Any): Boolean
    fun areContentsTheSame(otherItem: Any): Boolean
    fun getChangePayload(otherItem: Any): Any?
}
