/*
 * Fetches a team's featured-match highlights over GraphQL and maps them into a domain object. Any
 * thrown error, including one carried on the response, ends up as a failure inside the returned
 * SuspendableResult.
 */
package com.selvoro.core.data.features.newhome.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.highlightheader.GetTeamCardQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.highlightheader.mappers.TeamHighlightsMapper
import com.selvoro.core.domain.entity.TeamHighlights
import com.selvoro.core.domain.repository.HighlightHeaderRepository

class HighlightHeaderRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val teamHighlightsMapper: TeamHighlightsMapper
) : HighlightHeaderRepository {
    override suspend fun getTeamHighlights(teamId: Int): SuspendableResult<TeamHighlights, Exception> =
        GetTeamCardQuery(teamId).let { getTeamCardQuery ->
            SuspendableResult.of {
                val response = apolloClient.query(getTeamCardQuery).execute()
                // Apollo can report an error on the response instead of throwing, so it is
                // rethrown here for SuspendableResult.of to catch.
                response.exception?.let {
                    throw it
                }
                // When the response has no data, null reaches the mapper.
                teamHighlightsMapper.transform(response.data?.teamFeaturedMatches)
            }
        }
}
