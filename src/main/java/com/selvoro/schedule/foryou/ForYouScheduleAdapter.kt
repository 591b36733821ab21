/*
 * Flattens a TeamSchedule into the rows the base list adapter shows. The featured match, if any,
 * comes first. Then each championship contributes one header followed by its now, future and past
 * matches, in that order. Every match row keeps a reference to its championship's header, and a
 * championship with no matches adds nothing.
 */
package com.selvoro.schedule.foryou

import android.content.Context
import com.selvoro.domain.entity.schedule.TeamSchedule
import com.selvoro.schedule.R
import com.selvoro.schedule.base.BaseScheduleListAdapter
import com.selvoro.schedule.base.BaseScheduleListAdapter.ScheduleItem
import com.selvoro.schedule.base.BaseScheduleListAdapter.ScheduleItem.ChampionshipHeaderItem
import com.selvoro.schedule.base.BaseScheduleListAdapter.ScheduleItem.MatchItem

internal class ForYouScheduleAdapter(
    val context: Context
) : BaseScheduleListAdapter<TeamSchedule>(COLLAPSE_MAX_ITEMS) {

    companion object {
        /**
         * Passed to the BaseScheduleListAdapter constructor.
         */
        private const val COLLAPSE_MAX_ITEMS = 3
    }

    /**
     * Builds the rows lazily in a sequence and then materialises them into a List.
     */
    override fun transformListData(listData: TeamSchedule): List<ScheduleItem> {
        return sequence {
            // The featured match gets DEFAULT_DATE_TIME instead of the championship type and is
            // attached to no header.
            listData.featuredMatch?.let {
                yield(MatchItem(it, MatchItem.Type.DEFAULT_DATE_TIME))
            }

            // The subtitle uses the team's gender article in lowercase and its popular name, so
            // every header from one call carries the same subtitle.
            yieldAll(
                listData.championshipSchedules
                    ?.flatMap { schedule ->
                        ChampionshipHeaderItem(
                            schedule.championship,
                            context.getString(
                                R.string.schedule_for_you_subtitle_format,
                                listData.team.gender.article.lowercase(),
                                listData.team.popularName
                            )
                        ).let { header ->

                            listOf(
                                schedule.now?.map {
                                    // Each row holds the same header instance that is emitted
                                    // above it.
                                    MatchItem(
                                        it,
                                        MatchItem.Type.CHAMPIONSHIP_GROUP_DATE_TIME,
                                        header
                                    )
                                } ?: emptyList(),
                                schedule.future?.map {
                                    MatchItem(
                                        it,
                                        MatchItem.Type.CHAMPIONSHIP_GROUP_DATE_TIME,
                                        header
                                    )
                                } ?: emptyList(),
                                schedule.past?.map {
                                    MatchItem(
                                        it,
                                        MatchItem.Type.CHAMPIONSHIP_GROUP_DATE_TIME,
                                        header
                                    )
                                } ?: emptyList()
                            ).flatten().let { scheduleItems ->

                                if (scheduleItems.isNotEmpty()) {
                                    // Example: now has 1 match, future has 2 and past is null. The
                                    // result is the header plus 3 match rows, 4 rows in all. If
                                    // all three lists are null or empty, the header is dropped.
                                    listOf(header).plus(scheduleItems)
                                } else {
                                    emptyList()
                                }

                            }

                        }
                    }
                    ?: emptyList()
            )
        }.toList()
    }
}
