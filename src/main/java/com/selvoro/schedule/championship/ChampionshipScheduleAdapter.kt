/*
 * Flattens a list of championship schedules into display rows for the base list adapter: one
 * header row per championship, followed by its match rows. Live and upcoming matches come before
 * played ones, and every match row points back to its own header.
 */
package com.selvoro.schedule.championship

import com.selvoro.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.schedule.base.BaseScheduleListAdapter

class ChampionshipScheduleAdapter : BaseScheduleListAdapter<List<ChampionshipSchedule>>() {
    override fun transformListData(listData: List<ChampionshipSchedule>): List<ScheduleItem> {
        val transformed = mutableListOf<ScheduleItem>()
        (listData).forEach {
            // Built before the matches so that each MatchItem can reference it as its parent.
            val championshipItem = ScheduleItem.ChampionshipHeaderItem(it.championship)
            // A null now, future or past list becomes empty through orEmpty, so a championship
            // missing one group still contributes the others.
            val matchesLiveAndFuture = it.now?.map { match ->
                ScheduleItem.MatchItem(
                    match = match,
                    type = ScheduleItem.MatchItem.Type.CHAMPIONSHIP_GROUP_TIME_ONLY,
                    parentChampionshipItem = championshipItem
                )
            }.orEmpty() +
                    it.future?.map { match ->
                        ScheduleItem.MatchItem(
                            match = match,
                            type = ScheduleItem.MatchItem.Type.CHAMPIONSHIP_GROUP_TIME_ONLY,
                            parentChampionshipItem = championshipItem
                        )
                    }.orEmpty()
            val matchesPlayed = it.past?.map { match ->
                ScheduleItem.MatchItem(
                    match = match,
                    type = ScheduleItem.MatchItem.Type.CHAMPIONSHIP_GROUP_TIME_ONLY,
                    parentChampionshipItem = championshipItem
                )
            }.orEmpty()
            // The order is now, then future, then past. For example, 1 live, 2 future and 3 past
            // matches give 6 rows after the header.
            val allMatches = matchesLiveAndFuture + matchesPlayed
            // Championships without matches get no header
            if (allMatches.isNotEmpty()) {
                transformed.add(championshipItem)
                allMatches.forEach {
                    transformed.add(it)
                }
            }
        }
        return transformed
    }
}
