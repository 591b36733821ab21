/*
 * Fetches a team card by id over GraphQL and maps it into the domain TeamCard. GraphQL errors,
 * absent data and exceptions are reported as a failed Result.
 */
package com.selvoro.sportcomponents.schedule.data.repository

import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.selvoro.sportcomponents.schedule.data.model.TeamCard
import graphql.GetTeamCardQuery
import mapper.TeamCardMapper

class TeamCardRepositoryImpl(
    private val apolloClient: z0.a_2,
    private val teamCardMapper: TeamCardMapper
) : TeamCardRepository {

    override suspend fun getTeamCard(id: Int): Result<TeamCard> {
        return try {
            val response = apolloClient.d(GetTeamCardQuery(id)).await()

            // Any GraphQL error wins over returned data; the message comes from the first error,
            // or the fixed fallback text when that message is null.
            if (response.hasErrors()) {
                Result.failure(Exception(response.errors?.firstOrNull()?.message ?: "Unknown GraphQL error"))
            } else if (response.data != null) {
                val domainTeamCard = teamCardMapper.map(response.data!!)
                Result.success(domainTeamCard)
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
