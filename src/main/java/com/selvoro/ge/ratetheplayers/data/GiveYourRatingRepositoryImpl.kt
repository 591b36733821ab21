/*
 * Fetches rating data for a match and team through an Apollo GraphQL query, maps it, and wraps the
 * outcome in a Result. GraphQL errors, missing data and caught exceptions all become failures
 * instead of being thrown.
 */
package com.selvoro.ge.ratetheplayers.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ratetheplayers.data.GiveYourRatingQuery
import com.selvoro.ge.ratetheplayers.domain.GiveYourRatingRepository

internal class GiveYourRatingRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val giveYourRatingMapper: GiveYourRatingMapper
) : GiveYourRatingRepository {

    override suspend fun getGiveYourRatingList(matchId: Int?, teamId: Int?): Result<GiveYourRatingModel> {
        // Null ids become 0, so the query always gets two ints; a null matchId queries match 0.
        val safeMatchId = matchId ?: 0
        val safeTeamId = teamId ?: 0
        return try {
            val query = GiveYourRatingQuery(safeMatchId, safeTeamId)
            val response = apolloClient.query(query).execute()

            // Only the first GraphQL error's message is kept, with fixed text when it is null.
            if (response.hasErrors()) {
                val errorMsg = response.errors?.firstOrNull()?.message ?: "Unknown GraphQL error"
                Result.failure(Exception(errorMsg))
            } else {
                response.data?.let {
                    Result.success(giveYourRatingMapper.transform(it))
                } ?: Result.failure(Exception("Response data is null"))
            }
        } catch (e: ApolloException) {
            // ApolloException is caught first but handled the same way as any other Exception.
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
