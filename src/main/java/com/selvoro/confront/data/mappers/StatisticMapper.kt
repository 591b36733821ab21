/*
 * Turns a team statistics fragment into a list of at most three statistics, in the fixed order
 * corner kicks, yellow cards, expulsions.
 */
package com.selvoro.confront.data.mappers

import com.apollographql.apollo.confront.data.fragment.TeamStatistics
import com.selvoro.confront.domain.entity.Statistic
import com.selvoro.confront.domain.entity.StatisticType
import com.selvoro.core.domain.mappers.BaseMapper

class StatisticMapper : BaseMapper<TeamStatistics?, List<Statistic>>() {
    /**
     * Each statistic is added only when its group is present, so a null entity gives an empty
     * list. Corner kicks and yellow cards use their average and expulsions use their total count,
     * and a missing number becomes 0.0. For example, a corner average of 5.2, no yellow-card group
     * and 1 expulsion give [CORNER_KICK 5.2, EXPULSION 1.0].
     */
    override fun transform(entity: TeamStatistics?): List<Statistic> {
        return mutableListOf<Statistic>().let { statisticsList ->
            entity?.cornerKicks?.let { cornerKicks ->
                statisticsList.add(
                    Statistic(StatisticType.CORNER_KICK, cornerKicks.average ?: .0)
                )
            }
            entity?.yellowCards?.let { yellowCards ->
                statisticsList.add(
                    Statistic(StatisticType.YELLOW_CARD, yellowCards.average ?: .0)
                )
            }
            entity?.expulsions?.let { expulsions ->
                statisticsList.add(
                    Statistic(StatisticType.EXPULSION, expulsions.total?.toDouble() ?: .0)
                )
            }
            statisticsList
        }
    }
}
