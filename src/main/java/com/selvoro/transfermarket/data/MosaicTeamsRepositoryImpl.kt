/*
 * Runs the onboarding GraphQL query, maps the response into team groups and wraps either the
 * groups or any failure in a Result.
 */
package com.selvoro.transfermarket.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.transfermarket.data.UserCustomOnboardingQuery
import com.selvoro.transfermarket.domain.MosaicTeamsRepository

class MosaicTeamsRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val mosaicTeamsMapper: MosaicTeamsMapper
) : MosaicTeamsRepository {

    override suspend fun fetchTeams(): Result<List<GroupTeamsModel>> {
        return try {
            val apolloResponse = apolloClient.query(UserCustomOnboardingQuery()).execute()

            // GraphQL errors fail the whole call even when partial data came back, and only the
            // first error message is kept.
            if (apolloResponse.hasErrors()) {
                val firstError = apolloResponse.errors?.firstOrNull()?.message
                return Result.failure(Exception(firstError ?: "Unknown GraphQL error"))
            }

            val data = apolloResponse.data
            if (data == null) {
                Result.failure(Exception("Response is null"))
            } else {
                Result.success(mosaicTeamsMapper.transform(data))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
