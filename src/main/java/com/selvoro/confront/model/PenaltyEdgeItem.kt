package com.selvoro.confront.model

import com.selvoro.core.domain.entity.Period

class PenaltyEdgeItem(
    val item: ConfrontPenaltiesItemModel,
    override val period: Period = item.period
) : EdgeItem {
    override fun momentInMinutes(): Int = 0

    /**
     * Equal only when both hold equal penalty items, including each penalty and the scored counts.
     */
    override fun isEqual(other: EdgeItem): Boolean {
        return other is PenaltyEdgeItem
            && item == other.item
    }

    override fun isSame(other: EdgeItem) = other is PenaltyEdgeItem
}
