/*
 * Records one scouted play by an athlete and orders such records by match period, then by clock
 * moment. compareTo ranks periods through a fixed table of id strings. Only within the four
 * running halves does it compare parsed "mm:ss" moments; records sharing any other period compare
 * as equal.
 */
package com.selvoro.confront.domain.entity

import com.selvoro.confront.model.CardType
import com.selvoro.confront.model.GoalType
import com.selvoro.confront.model.PlayType
import com.selvoro.core.domain.entity.Period

data class AthletesScouts(
    val playerAthleteId: Int,
    val playType: PlayType,
    val cardType: CardType?,
    val goalType: GoalType?,
    val moment: String,
    val period: Period,
) : Comparable<AthletesScouts> {

    private fun returnValueByPeriod(period: Period): Int {
        // Ids missing from the table rank 0, so they sort before the first half.
        return when (period.id.toString()) {
            "PRIMEIRO_TEMPO" -> 1
            "INTERVALO" -> 2
            "SEGUNDO_TEMPO" -> 3
            "AGUARDANDO_PRORROGACAO" -> 4
            "PRORROGACAO" -> 5
            "PRIMEIRO_TEMPO_PRORROGACAO" -> 6
            "INTERVALO_PRORROGACAO" -> 7
            "SEGUNDO_TEMPO_PRORROGACAO" -> 8
            "AGUARDANDO_PENALIDADES" -> 9
            "PENALIDADES" -> 10
            "FIM_DE_JOGO" -> 11
            "POS_JOGO_AO_VIVO" -> 12
            "POS_JOGO" -> 13
            else -> 0
        }
    }

    private data class Moment(val minutes: Int, val seconds: Int)

    // Parses "mm:ss"; anything else gives null.
    private fun getMoment(text: String): Moment? {
        val moment = text.split(":")
        return if (moment.size == 2) {
            // A part that is not an integer, as in "ab:cd", makes toInt throw rather than return
            // null.
            Moment(moment[0].toInt(), moment[1].toInt())
        } else {
            null
        }
    }

    override fun compareTo(other: AthletesScouts): Int {
        val scoundPeriod = returnValueByPeriod(this.period)
        val firstPeriod = returnValueByPeriod(other.period)

        return when {
            // Unequal periods order ascending by rank, for example a first-half play (1) before a
            // second-half play (3).
            period != other.period -> scoundPeriod.compareTo(firstPeriod)
            period.id.name != "PRIMEIRO_TEMPO" &&
                    period.id.name != "SEGUNDO_TEMPO" &&
                    period.id.name != "PRIMEIRO_TEMPO_PRORROGACAO" &&
                    period.id.name != "SEGUNDO_TEMPO_PRORROGACAO" -> 0
            else -> {
                val firstMoment = getMoment(this.moment)
                val scoundMoment = getMoment(other.moment)
                return when {
                    // A parsed moment ranks after an unparsed one.
                    firstMoment != null && scoundMoment == null -> 1
                    scoundMoment != null && firstMoment == null -> -1
                    // The difference is taken the other way round, so later moments sort first:
                    // this at 10:30 (630 s) against other at 12:00 (720 s) gives 90, placing this
                    // after other.
                    firstMoment != null && scoundMoment != null ->
                        ((scoundMoment.minutes * 60) + scoundMoment.seconds) - ((firstMoment.minutes * 60) + firstMoment.seconds)
                    else -> 0
                }
            }
        }
    }
}
