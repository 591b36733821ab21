/*
 * Fetches one day's schedule over GraphQL and maps it to the app model, reporting every outcome as
 * a Result rather than throwing. The date becomes a string argument for the query, the query runs
 * through the injected client, and the response data goes to the mapper.
 */
package com.selvoro.schedule.data.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.schedule.data.ScheduleFilterQuery
import com.selvoro.schedule.data.mapper.ScheduleMapper
import com.selvoro.schedule.data.model.ScheduleList
import com.selvoro.schedule.extensions.formatDateToYYYYMMDD
import org.threeten.bp.LocalDate

class ScheduleRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val scheduleMapper: ScheduleMapper
): ScheduleRepository {
    override suspend fun getScheduleListExecute(date: LocalDate): Result<ScheduleList> {
        return try {
            val dateFormat = date.formatDateToYYYYMMDD()
            val query = ScheduleFilterQuery(dateFormat)
            val response = apolloClient.query(query).execute()

            // GraphQL errors take priority over any partial data, and only the first error's
            // message is kept.
            if (response.hasErrors()) {
                val messageError = response.errors?.firstOrNull()?.message ?: "Unknown GraphQL error"
                return Result.failure(Exception(messageError))
            }

            // A response with no errors but no data payload still counts as a failure.
            val data = response.data ?: return Result.failure(Exception("Response is null"))
            val scheduleListResult = scheduleMapper.transform(data as ScheduleFilterQuery.Data)
            Result.success(scheduleListResult)

        }catch (e: ApolloException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
