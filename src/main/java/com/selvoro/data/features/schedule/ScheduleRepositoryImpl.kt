/*
 * Fetches schedule data through Apollo GraphQL queries and maps each response to domain schedule
 * types. Each method builds its query, executes it inside SuspendableResult.of, logs the raw data
 * and hands it to the matching mapper. Network, parsing and mapping failures therefore come back
 * as failure results instead of thrown exceptions.
 */
package com.selvoro.data.features.schedule

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.schedule.ChampionshipScheduleQuery
import com.apollographql.apollo.schedule.ScheduleQuery
import com.apollographql.apollo.schedule.TeamScheduleQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.data.features.schedule.mapper.ChampionshipScheduleMapper
import com.selvoro.data.features.schedule.mapper.ScheduleMapper
import com.selvoro.data.features.schedule.mapper.TeamScheduleMapper
import com.selvoro.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.domain.entity.schedule.Schedule
import com.selvoro.domain.entity.schedule.TeamSchedule
import com.selvoro.domain.repository.ScheduleRepository
import timber.log.Timber

class ScheduleRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val scheduleMapper: ScheduleMapper,
    private val championshipScheduleMapper: ChampionshipScheduleMapper,
    private val teamScheduleMapper: TeamScheduleMapper
) : ScheduleRepository {

    override suspend fun getSchedule(
        date: String
    ): SuspendableResult<Schedule, Exception> {
        val query = ScheduleQuery(date)

        return SuspendableResult.of {
            val response = apolloClient.query(query).execute()
            Timber.d("Response Schedule: ${response.data}")
            // Response data that may be null is passed straight to the mapper, so the mapper's
            // handling of null decides what this result holds.
            scheduleMapper.transform(response.data)
        }
    }

    override suspend fun getChampionshipSchedules(
        date: String
    ): SuspendableResult<List<ChampionshipSchedule>, Exception> {
        val query = ChampionshipScheduleQuery(date)

        return SuspendableResult.of {
            val response = apolloClient.query(query).execute()
            Timber.d("Response Championship Schedule: ${response.data}")
            // The mapper receives null when either data or championshipSchedules is missing. Null
            // items in its output are dropped before the list is returned.
            championshipScheduleMapper.transform(response.data
                ?.championshipSchedules).filterNotNull()
        }
    }

    override suspend fun getTeamSchedule(teamId: Int): SuspendableResult<TeamSchedule, Exception> {
        val query = TeamScheduleQuery(teamId)

        return SuspendableResult.of {
            val response = apolloClient.query(query).execute()
            Timber.d("Response Team Schedule: ${response.data}")
            // Unlike the other two methods, this one turns a missing team schedule into an
            // explicit exception, which SuspendableResult.of wraps as a failure.
            response.data?.teamSchedule?.let { teamSchedule ->
                teamScheduleMapper.transform(teamSchedule)
            } ?: throw Exception("Error getting team schedule, returned null")
        }
    }
}
