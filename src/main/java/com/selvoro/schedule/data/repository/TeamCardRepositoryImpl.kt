/*
 * Fetches a single team card by id over GraphQL and maps it to the app model. GraphQL errors, a
 * missing data payload and thrown exceptions all come back as a failed Result.
 */
package com.selvoro.schedule.data.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.schedule.data.TeamCardQuery
import com.selvoro.schedule.data.mapper.TeamCardMapper
import com.selvoro.schedule.data.model.TeamCard

class TeamCardRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val teamCardMapper: TeamCardMapper
): TeamCardRepository {

    override suspend fun getTeamCard(id: Int): Result<TeamCard> {
         return try {
            val query = TeamCardQuery(id)
            val response = apolloClient.query(query).execute()

            if (response.hasErrors()) {
                val messageError = response.errors?.firstOrNull()?.message ?: "Unknown GraphQL error"
                return Result.failure(Exception(messageError))
            }

             // Data is only read once the error check has passed.
             val data = response.data ?: return Result.failure(Exception("Response is null"))

             val resultTeamCard = teamCardMapper.transform(data as TeamCardQuery.Data)
             Result.success(resultTeamCard)

        }catch (e: ApolloException) {
            // Apollo exceptions and any other exception end in the same failed Result.
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
