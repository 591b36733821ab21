/*
 * Wraps a TeamsHistoryItemModel as an EdgeItem, taking its period from the model unless one is
 * passed.
 */
package com.selvoro.confront.model

import com.selvoro.core.domain.entity.Period

class TeamsHistoryEdgeItem(
    val item: TeamsHistoryItemModel,
    override val period: Period = item.period
) : EdgeItem {

    /**
     * A content match compares only the two shield URLs and the championship name, so other
     * TeamsHistory fields are ignored.
     */
    override fun isEqual(other: EdgeItem): Boolean {
        return other is TeamsHistoryEdgeItem &&
                other.item.homeTeamShieldUrl == item.homeTeamShieldUrl &&
                other.item.awayTeamShieldUrl == item.awayTeamShieldUrl &&
                other.item.teamsHistory.championshipName == item.teamsHistory.championshipName
    }

    override fun isSame(other: EdgeItem): Boolean {
        return other is TeamsHistoryEdgeItem
    }

    override fun momentInMinutes() = 0
}
