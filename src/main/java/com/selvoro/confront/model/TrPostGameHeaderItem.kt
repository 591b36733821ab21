/*
 * An EdgeItem carrying a title, subtitle, scoreboard, both teams and a period, with its own
 * equality rules for list diffing.
 */
package com.selvoro.confront.model

import com.selvoro.confront.domain.entity.Team
import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.Scoreboard

class TrPostGameHeaderItem(
    val title: String,
    val subtitle: String,
    val scoreboard: Scoreboard,
    val homeTeam: Team,
    val awayTeam: Team,
    override val period: Period
) : EdgeItem {

    /**
     * A content match checks the texts, both scores, and the penalty entry with its home and away
     * values. homeTeam, awayTeam and period are not compared, so a change to only those still
     * counts as equal.
     */
    override fun isEqual(other: EdgeItem): Boolean {
        return other is TrPostGameHeaderItem &&
            other.title == title &&
            other.subtitle == subtitle &&
            other.scoreboard.home == scoreboard.home &&
            other.scoreboard.away == scoreboard.away &&
            other.scoreboard.penalty == scoreboard.penalty &&
            other.scoreboard.penalty?.home == this.scoreboard.penalty?.home &&
            other.scoreboard.penalty?.away == this.scoreboard.penalty?.away
    }

    override fun isSame(other: EdgeItem): Boolean {
        return other is TrPostGameHeaderItem
    }

    override fun momentInMinutes() = 0
}
