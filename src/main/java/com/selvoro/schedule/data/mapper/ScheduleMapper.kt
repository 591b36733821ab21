/*
 * Converts the schedule query result into a ScheduleList holding past, now and future event lists.
 * The transform override passes each agenda section to its own section method. Each section method
 * builds one Event per item and hands the match or dispute fragment to transformMatchData or
 * transformDisputeData, which call the smaller helpers. Most helpers return null for null input,
 * but the scoreboard and penalty helpers always build an object.
 */
package com.selvoro.schedule.data.mapper

import com.apollographql.apollo.schedule.data.ScheduleFilterQuery
import com.apollographql.apollo.schedule.data.fragment.ContestantAthlete
import com.apollographql.apollo.schedule.data.fragment.ContestantTeam
import com.apollographql.apollo.schedule.data.fragment.DisputeData
import com.apollographql.apollo.schedule.data.fragment.MatchData
import com.apollographql.apollo.schedule.data.fragment.TransmissionData
import com.selvoro.schedule.data.model.Contestant
import com.selvoro.schedule.data.model.ContestantType
import com.selvoro.schedule.data.model.Dispute
import com.selvoro.schedule.data.model.Event
import com.selvoro.schedule.data.model.LiveWatchSources
import com.selvoro.schedule.data.model.Match
import com.selvoro.schedule.data.model.Penalty
import com.selvoro.schedule.data.model.Phase
import com.selvoro.schedule.data.model.ScheduleList
import com.selvoro.schedule.data.model.ScoreBoard
import com.selvoro.schedule.data.model.Transmission

/**
 * Compared with the match result name to set the winner flag; athlete contestants use this pair
 * and team contestants use the team pair below.
 */
private const val FIRST_ATHLETE = "FIRST_ATHLETE"

private const val SECOND_ATHLETE = "SECOND_ATHLETE"

private const val FIRST_TEAM = "FIRST_TEAM"

private const val SECOND_TEAM = "SECOND_TEAM"

class ScheduleMapper : BaseMapper<ScheduleFilterQuery.Data, ScheduleList>() {


    /**
     * Returns null when the match or its source list is absent, and otherwise one entry per
     * element in order. A null element still yields an entry whose three fields are null.
     */
    private fun transformLiveWatchSources(entity: MatchData?): List<LiveWatchSources>? {

        return entity?.liveWatchSources?.let { liveWatchSourcesList ->

            arrayListOf<LiveWatchSources>().apply {

                liveWatchSourcesList.forEach {

                    add(
                        LiveWatchSources(
                            name = it?.liveWatchSourcesData?.name,
                            cta = it?.liveWatchSourcesData?.cta,
                            officialLogoUrl = it?.liveWatchSourcesData?.officialLogoUrl
                        )
                    )
                }
            }
        }
    }

    /**
     * Same mapping as the MatchData overload, kept separate because MatchData and DisputeData are
     * distinct types.
     */
    private fun transformLiveWatchSources(entity: DisputeData?): List<LiveWatchSources>? {

        return entity?.liveWatchSources?.let { liveWatchSourcesList ->

            arrayListOf<LiveWatchSources>().apply {

                liveWatchSourcesList.forEach {

                    add(
                        LiveWatchSources(
                            name = it?.liveWatchSourcesData?.name,
                            cta = it?.liveWatchSourcesData?.cta,
                            officialLogoUrl = it?.liveWatchSourcesData?.officialLogoUrl
                        )
                    )
                }
            }
        }
    }

    /**
     * Null input gives null; period and featured video are optional, so their ids become null when
     * missing.
     */
    private fun transformTransmission(entity: TransmissionData?): Transmission? {
        return entity?.let {
            Transmission(
                url = it.url,
                period = it.period?.id,
                broadcastStatus = it.broadcastStatus.id,
                featuredVideoId = it.featuredVideo?.id
            )
        }
    }

    /**
     * Always returns a Penalty, with home and away null when any link of the scoreboard chain is
     * missing.
     */
    private fun transformPenalty(entity: MatchData?): Penalty {
        return Penalty(
            entity?.scoreboard?.scoreboardData?.penalty?.home,
            entity?.scoreboard?.scoreboardData?.penalty?.away
        )
    }

    /**
     * Returns null when there is no team fragment. isWinner is true only when the side matches the
     * result: isFirst=true with FIRST_TEAM gives true, isFirst=false with FIRST_TEAM gives false,
     * and athlete or null results give false. The SVG badge is used unless it is empty, then the
     * PNG badge.
     */
    private fun transformContestantTeam(
        entity: ContestantTeam?,
        isFirst: Boolean = false,
        result: String? = null
    ): Contestant? {
        return entity?.let { contestant ->
            Contestant(
                contestantType = ContestantType.TEAM,
                name = contestant.popularName,
                imageUrl = contestant.badgeSvg.takeIf { it.isNotEmpty() } ?: contestant.badgePng,
                isWinner = when {
                    isFirst && result == FIRST_TEAM -> true
                    isFirst.not() && result == SECOND_TEAM -> true
                    else -> false
                }
            )
        }
    }

    /**
     * Athlete counterpart of the team mapping, using the same winner rule with the athlete
     * constants. The image is the flag SVG URL, or the 2x PNG flag URL when the SVG URL is missing
     * or empty.
     */
    private fun transformContestantAthlete(
        entity: ContestantAthlete?,
        isFirst: Boolean = false,
        result: String? = null
    ): Contestant? {
        return entity?.let { contestant ->
            Contestant(
                contestantType = ContestantType.ATHLETE,
                name = contestant.popularName,
                imageUrl = contestant.represents?.flag?.svg?.url?.takeIf { it.isNotEmpty() }
                    ?: contestant.represents?.flag?.png?.x2?.url,
                isWinner = when {
                    isFirst && result == FIRST_ATHLETE -> true
                    isFirst.not() && result == SECOND_ATHLETE -> true
                    else -> false
                }
            )
        }
    }

    /**
     * Always returns a ScoreBoard, so a match without scoreboard data still gets null scores and a
     * Penalty of nulls.
     */
    private fun transformScoreBoard(entity: MatchData?): ScoreBoard {
        return ScoreBoard(
            entity?.scoreboard?.scoreboardData?.home,
            entity?.scoreboard?.scoreboardData?.away,
            transformPenalty(entity)
        )
    }

    /**
     * Reads only the championship name, which becomes an empty string when any part of the chain
     * is missing.
     */
    private fun transformPhase(entity: MatchData.Phase?): Phase? {
        return entity?.let {
            Phase(
                0,
                it.championshipData.championshipEdition?.championship?.name.orEmpty()
            )
        }
    }

    /**
     * Each side tries the team fragment first and falls back to the athlete fragment only when the
     * team mapping gives null. If both are missing, that side is null. The raw result name feeds
     * both winner flags and is also stored on the Match.
     */
    private fun transformMatchData(entity: MatchData?): Match? {
        return entity?.let { matchData ->
            Match(
                id = matchData.id,
                startHour = matchData.startHour,
                result = matchData.result?.name,
                phase = transformPhase(matchData.phase),
                moment = matchData.moment.toString(),
                liveWatchSources = transformLiveWatchSources(matchData),
                transmission = transformTransmission(matchData.transmission?.transmissionData),
                firstContestant = transformContestantTeam(
                    matchData.firstContestant?.contestantTeam,
                    true,
                    matchData.result?.name
                ) ?: transformContestantAthlete(
                    matchData.firstContestant?.contestantAthlete,
                    true,
                    matchData.result?.name
                ),
                secondContestant = transformContestantTeam(
                    matchData.secondContestant?.contestantTeam,
                    false,
                    matchData.result?.name
                ) ?: transformContestantAthlete(
                    matchData.secondContestant?.contestantAthlete,
                    false,
                    matchData.result?.name
                ),
                scoreboard = transformScoreBoard(matchData)
            )
        }
    }


    /**
     * Has no contestants or scoreboard. The phase is the championship name string, left null
     * rather than emptied when missing.
     */
    private fun transformDisputeData(entity: DisputeData?): Dispute? {
        return entity?.let {
            Dispute(
                name = it.name,
                startHour = it.startHour,
                phase = it.phase?.championshipData?.championshipEdition?.championship?.name,
                moment = it.moment.toString(),
                liveWatchSources = transformLiveWatchSources(entity)

            )
        }
    }

    /**
     * Builds one Event per item, in input order. Sport and category come from the match branch
     * when matchEventData is present, otherwise from the dispute branch. Sport is never null,
     * while category may be. Match and dispute are mapped independently, and each is null when its
     * branch is absent.
     */
    private fun transformPastSchedule(events: List<ScheduleFilterQuery.Past>): List<Event> {

        return arrayListOf<Event>().apply {

            events.forEach {

                val matchEventData = it.event.matchEventData
                val disputeData = it.event.disputeEventData
                val matchData = matchEventData?.match?.matchData
                val disputeDataEntity = disputeData?.dispute?.disputeData

                add(
                    Event(
                        sport = if (matchEventData != null) matchEventData.sport?.name.orEmpty() else it.event.disputeEventData?.sport?.name.orEmpty(),
                        category = if (matchEventData != null) matchEventData.category?.name else it.event.disputeEventData?.category?.name,
                        match = transformMatchData(matchData),
                        dispute = transformDisputeData(disputeDataEntity)

                    )
                )
            }
        }
    }

    /**
     * Same steps as the past section, repeated because each section has its own generated item
     * type.
     */
    private fun transformNowSchedule(events: List<ScheduleFilterQuery.Now>): List<Event> {

        return arrayListOf<Event>().apply {

            events.forEach {

                val matchEventData = it.event.matchEventData
                val disputeData = it.event.disputeEventData
                val matchData = matchEventData?.match?.matchData
                val disputeDataEntity = disputeData?.dispute?.disputeData

                add(
                    Event(
                        sport = if (matchEventData != null) matchEventData.sport?.name.orEmpty() else it.event.disputeEventData?.sport?.name.orEmpty(),
                        category = if (matchEventData != null) matchEventData.category?.name else it.event.disputeEventData?.category?.name,
                        match = transformMatchData(matchData),
                        dispute = transformDisputeData(disputeDataEntity)

                    )
                )
            }
        }
    }

    /**
     * Same steps for the future section's item type.
     */
    private fun transformFutureSchedule(events: List<ScheduleFilterQuery.Future>): List<Event> {

        return arrayListOf<Event>().apply {

            events.forEach {

                val matchEventData = it.event.matchEventData
                val disputeData = it.event.disputeEventData
                val matchData = matchEventData?.match?.matchData
                val disputeDataEntity = disputeData?.dispute?.disputeData

                add(
                    Event(
                        sport = if (matchEventData != null) matchEventData.sport?.name.orEmpty() else it.event.disputeEventData?.sport?.name.orEmpty(),
                        category = if (matchEventData != null) matchEventData.category?.name else it.event.disputeEventData?.category?.name,
                        match = transformMatchData(matchData),
                        dispute = transformDisputeData(disputeDataEntity)
                    )
                )
            }
        }
    }

    /**
     * Casts each agenda section to a list of its item type and maps the three sections
     * independently, keeping each one's order.
     */
    override fun transform(entity: ScheduleFilterQuery.Data): ScheduleList {
        val pastSchedulesList = transformPastSchedule(entity.agenda.past as List<ScheduleFilterQuery.Past>)
        val nowSchedulesList = transformNowSchedule(entity.agenda.now as List<ScheduleFilterQuery.Now>)
        val futureSchedulesList = transformFutureSchedule(entity.agenda.future as List<ScheduleFilterQuery.Future>)

        return ScheduleList(
            past = pastSchedulesList,
            now = nowSchedulesList,
            future = futureSchedulesList
        )
    }
}
