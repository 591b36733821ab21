/*
 * Loads a team's featured-match highlights. It builds a GetTeamCardQuery for the team id, runs it
 * through the Apollo client and passes the teamFeaturedMatches field to TeamHighlightsMapper,
 * returning the outcome as a SuspendableResult.
 */
package com.selvoro.data.features.highlightheader

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.highlightheader.GetTeamCardQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.data.features.highlightheader.mappers.TeamHighlightsMapper
import com.selvoro.domain.entity.TeamHighlights
import com.selvoro.domain.repository.HighlightHeaderRepository

class HighlightHeaderRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val teamHighlightsMapper: TeamHighlightsMapper
) : HighlightHeaderRepository {

    override suspend fun getTeamHighlights(
        teamId: Int
    ): SuspendableResult<TeamHighlights, Exception> {
        val query = GetTeamCardQuery(teamId)
        return SuspendableResult.of {
            val response = apolloClient.query(query)
                .execute()
            // This is null when the response has no data, and it is still passed to transform
            // unchanged. If the mapper throws an exception, the exception becomes a failure
            // result.
            val teamHighlights = response.data?.teamFeaturedMatches
            teamHighlightsMapper.transform(teamHighlights)
        }
    }
}
