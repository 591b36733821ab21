/*
 * Fetches the schedule for a start date over GraphQL and maps it into the domain Schedule. GraphQL
 * errors, missing data and thrown exceptions all come back as a failed Result instead of being
 * thrown.
 */
package com.selvoro.sportcomponents.schedule.data.repository

import adapter.DateAdapter
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.selvoro.sportcomponents.schedule.data.model.Schedule
import graphql.GetScheduleQuery
import mapper.ScheduleMapper
import org.threeten.bp.LocalDate

class ScheduleRepositoryImpl(
    private val apolloClient: z0.a_2,
    private val scheduleMapper: ScheduleMapper
) : ScheduleRepository {

    override suspend fun getScheduleListExecute(date: LocalDate): Result<Schedule> {
        return try {
            // DateAdapter encodes the LocalDate into the form the query's startDate argument
            // takes.
            val query = GetScheduleQuery(
                startDate = DateAdapter.encode(date)
            )
            val response = apolloClient.d(query).await()

            // Errors are checked before data, so a response that carries both data and an error
            // still fails, using only the first error's message.
            if (response.hasErrors()) {
                Result.failure(Exception(response.errors?.firstOrNull()?.message ?: "Unknown GraphQL error"))
            } else if (response.data != null) {
                val domainSchedule = scheduleMapper.map(response.data!!)
                Result.success(domainSchedule)
            } else {
                Result.failure(Exception("Response is null"))
            }
        } catch (e: ApolloException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
