/*
 * Fetches schedule data over GraphQL and maps it into domain entities. Each method builds a query
 * from its argument, awaits the Apollo call as a coroutine, logs the raw response data, then runs
 * the matching mapper. SuspendableResult.of wraps each block, so any thrown exception, from the
 * network call, a cast or the explicit null check, becomes a failure result instead of propagating
 * to the caller.
 */
package com.selvoro.core.data.features.schedule

import com.apollographql.apollo.coroutines.toDeferred
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.schedule.mapper.ChampionshipScheduleMapper
import com.selvoro.core.data.features.schedule.mapper.ScheduleMapper
import com.selvoro.core.data.features.schedule.mapper.TeamScheduleMapper
import com.selvoro.core.domain.entity.schedule.ChampionshipSchedule
import com.selvoro.core.domain.entity.schedule.Schedule
import com.selvoro.core.domain.entity.schedule.TeamSchedule
import com.selvoro.core.domain.repository.ScheduleRepository
import graphql.ChampionshipScheduleQuery
import graphql.TeamScheduleQuery
import h2.ScheduleQuery
import logging.Logger
import network.GraphqlClient

class ScheduleRepositoryImpl(
    private val apolloClient: GraphqlClient,
    private val scheduleMapper: ScheduleMapper,
    private val championshipScheduleMapper: ChampionshipScheduleMapper,
    private val teamScheduleMapper: TeamScheduleMapper,
) :
    ScheduleRepository {

    /**
     * Unlike getTeamSchedule, a null response body is not rejected here; it is passed straight to
     * the mapper, whose null handling decides the result.
     */
    override suspend fun getSchedule(date: String) = SuspendableResult.of<Schedule, Throwable> {

        val scheduleQuery = ScheduleQuery.builder().date(date).build()

        val response = apolloClient.query(scheduleQuery).toDeferred().await()

        Logger.log("Response Schedule: " + response.data)

        // Transform schedule data with our transformer method
        return@of scheduleMapper.transform(response.data as ScheduleQuery.Data?)
    }

    override suspend fun getChampionshipSchedules(date: String) =
        SuspendableResult.of<List<ChampionshipSchedule>, Throwable> {

            val championshipScheduleQuery = ChampionshipScheduleQuery.builder().date(date).build()

            val response = apolloClient.query(championshipScheduleQuery).toDeferred().await()

            Logger.log("Response Championship Schedule: " + response.data)

            // The cast to a nullable type lets a response without data through as null, and the
            // safe call then hands null championships to the mapper.
            val data = response.data as ChampionshipScheduleQuery.Data?
            // Transform schedule data with our transformer method
            return@of championshipScheduleMapper.transform(data?.championships())
                .toList()
        }

    override suspend fun getTeamSchedule(teamId: Int) = SuspendableResult.of<TeamSchedule, Throwable> {
        val teamScheduleQuery = TeamScheduleQuery.builder().teamId(teamId).build()
        val response = apolloClient.query(teamScheduleQuery).toDeferred().await()
        Logger.log("Response Team Schedule: " + response.data)

        // A missing team or missing data throws, so the caller gets a failure result rather than a
        // null TeamSchedule.
        return@of response.data?.team()?.let { teamScheduleMapper.transform(it) } ?: throw Exception("Error getting team schedule, returned null")
    }
}
