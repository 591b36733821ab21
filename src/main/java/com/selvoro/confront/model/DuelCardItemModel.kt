/*
 * Holds two team names and some lines of plain text, tagged with a period, as an EdgeItem whose
 * comparisons ignore the period.
 */
package com.selvoro.confront.model

import com.selvoro.core.domain.entity.Period

data class DuelCardItemModel(
    val homeTeamName: String,
    val awayTeamName: String,
    val plainText: List<String>,
    override val period: Period
) : EdgeItem {

    /**
     * Content check: true only for another DuelCardItemModel with equal team names and the same
     * text lines in the same order.
     */
    override fun isEqual(other: EdgeItem): Boolean {
        return when (other) {
            is DuelCardItemModel -> {
                other.homeTeamName == this.homeTeamName &&
                        other.awayTeamName == this.awayTeamName &&
                        other.plainText == this.plainText

            }
            else -> false
        }
    }

    /**
     * Identity check: any two DuelCardItemModel instances count as the same item, whatever their
     * content.
     */
    override fun isSame(other: EdgeItem): Boolean {
        return when (other) {
            is DuelCardItemModel -> true
            else -> false
        }
    }

    /**
     * Always 0, so this item carries no minute of its own.
     */
    override fun momentInMinutes(): Int = 0
}
