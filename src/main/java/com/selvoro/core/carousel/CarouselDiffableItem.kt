/*
 * Lets items define their own identity, content equality and change payload.
 */
package com.selvoro.core.carousel

interface CarouselDiffableItem {
    fun areItemsTheSame(otherItem: Any): Boolean
    fun areContentsTheSame(otherItem: Any): Boolean
    fun getChangePayload(otherItem: Any): Any?
}
