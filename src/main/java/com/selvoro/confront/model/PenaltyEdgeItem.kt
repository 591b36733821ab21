package com.selvoro.confront.model

import com.selvoro.core.domain.entity.Period

class PenaltyEdgeItem(
    val item: ConfrontPenaltiesItemModel,
    override val period: Period = item.period
) : EdgeItem {
    override fun momentInMinutes(): Int = 0

    /**
     * Equal only when both hold the same number of penalties; the penalties themselves aren't
     * compared.
     */
    override fun isEqual(other: EdgeItem): Boolean {
        return other is PenaltyEdgeItem
            && item.penalties.size == other.item.penalties.size
    }

    override fun isSame(other: EdgeItem) = other is PenaltyEdgeItem
}
