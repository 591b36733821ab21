/*
 * Fetches one team's highlights over GraphQL: getTeamHighlights builds a GetTeamCardQuery for the
 * team id, awaits it through the Apollo client, and hands the response's team to
 * TeamHighlightsMapper to produce the domain entity.
 */
package com.selvoro.core.data.features.highlightheader

import com.apollographql.apollo.coroutines.await
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.highlightheader.mappers.TeamHighlightsMapper
import com.selvoro.core.domain.entity.TeamHighlights
import com.selvoro.core.domain.repository.HighlightHeaderRepository
import k1.GetTeamCardQuery
import y0.ApolloClient

class HighlightHeaderRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val teamHighlightsMapper: TeamHighlightsMapper
) : HighlightHeaderRepository {

    override suspend fun getTeamHighlights(teamId: Int): SuspendableResult<TeamHighlights, Exception> {
        val query = GetTeamCardQuery
            .builder()
            .teamId(teamId)
            .build()

        // Any exception from the network call or the mapper becomes a failed result instead of
        // escaping; missing data or team reaches the mapper as null.
        return SuspendableResult.of<TeamHighlights, Exception> {
            val pageQuery = apolloClient.query(query).await().data
            teamHighlightsMapper.transform(pageQuery?.team)
        }
    }
}
