/*
 * Wraps a LiveTrackerItemModel as an EdgeItem, and by default takes its period from the wrapped
 * model.
 */
package com.selvoro.confront.model

import com.selvoro.core.domain.entity.Period

class LiveTrackerEdgeItem(
    val liveTrackerModel: LiveTrackerItemModel,
    override val period: Period = liveTrackerModel.period
) : EdgeItem {

    /**
     * Any two LiveTrackerEdgeItem instances pass both checks, because neither check compares the
     * wrapped model or the period.
     */
    override fun isEqual(other: EdgeItem): Boolean {
        return other is LiveTrackerEdgeItem
    }

    override fun isSame(other: EdgeItem): Boolean {
        return other is LiveTrackerEdgeItem
    }

    override fun momentInMinutes(): Int = 0
}
