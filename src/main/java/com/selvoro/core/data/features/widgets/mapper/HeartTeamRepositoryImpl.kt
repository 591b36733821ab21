/*
 * Runs HeartTeamQuery for a team id and maps the returned team with GetHeartTeamMapper. It returns
 * Success with the TeamData, or NoHeartTeam when data, teamCard or team is null.
 */
package com.selvoro.core.data.features.widgets.mapper

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.widgets.HeartTeamQuery
import com.selvoro.core.domain.entity.widgets.HeartTeamResult
import com.selvoro.core.domain.repository.HeartTeamRepository

class HeartTeamRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val mapper: GetHeartTeamMapper,
) : HeartTeamRepository {

    override suspend fun getTeamData(teamId: Int): HeartTeamResult {
        val response = apolloClient.query(HeartTeamQuery(teamId)).execute()
        val team = mapper.transform(response.data?.teamCard?.team)
        // A response with errors and no team data also ends as NoHeartTeam.
        return team?.let {
            HeartTeamResult.Success(it)
        } ?: HeartTeamResult.NoHeartTeam
    }
}
