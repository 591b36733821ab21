/*
 * Wraps a pre-match header model as an EdgeItem, taking its period from the model unless one is
 * given.
 */
package com.selvoro.confront.model

import com.selvoro.confront.presentation.components.prematch.PreMatchConfrontHeaderModel
import com.selvoro.core.domain.entity.Period

class PreMatchHeaderEdgeItem(
    val item: PreMatchConfrontHeaderModel,
    override val period: Period = item.period
) : EdgeItem {
    /**
     * Any other PreMatchHeaderEdgeItem matches, whatever its contents; content differences are
     * left to isEqual.
     */
    override fun isSame(other: EdgeItem): Boolean = other is PreMatchHeaderEdgeItem

    /**
     * Compares names, location and badges only; period is not compared.
     */
    override fun isEqual(other: EdgeItem): Boolean =
        other is PreMatchHeaderEdgeItem &&
            other.item.run {
                homeTeamName == item.homeTeamName &&
                    awayTeamName == item.awayTeamName &&
                    championshipName == item.championshipName &&
                    phaseName == item.phaseName &&
                    locationName == item.locationName &&
                    homeBadge == item.homeBadge &&
                    awayBadge == item.awayBadge
            }

    override fun momentInMinutes(): Int = 0
}
