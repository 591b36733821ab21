/*
 * Wraps a live broadcast item as an EdgeItem, taking its period from the item unless another one
 * is passed.
 */
package com.selvoro.confront.model

import com.selvoro.confront.presentation.adapters.holders.LiveBroadcastingItemModel
import com.selvoro.core.domain.entity.Period

class TransmissionEdgeItem(
    val item: LiveBroadcastingItemModel,
    override val period: Period = item.period
) : EdgeItem {

    override fun momentInMinutes(): Int = 0

    /**
     * Titles are compared by reference with ===, not by content.
     */
    override fun isEqual(other: EdgeItem): Boolean =
        other is TransmissionEdgeItem && this.item.title === other.item.title

    /**
     * Any other TransmissionEdgeItem counts as the same, whatever its item holds.
     */
    override fun isSame(other: EdgeItem): Boolean =
        other is TransmissionEdgeItem
}
