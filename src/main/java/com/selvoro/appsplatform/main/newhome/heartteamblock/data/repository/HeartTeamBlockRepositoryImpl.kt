/*
 * Fetches one team's block through a GraphQL query and turns the response's custom news into a
 * highlight model. An error thrown anywhere in the block becomes the result's failure instead of
 * escaping to the caller.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.data.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.personalization.HeartTeamBlockQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.HeartTeamBlockRepository
import com.selvoro.core.data.features.newhome.model.HighlightItemMapper
import com.selvoro.core.data.features.newhome.model.HighlightItemModel

class HeartTeamBlockRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val highlightItemMapper: HighlightItemMapper
) : HeartTeamBlockRepository {
    /**
     * SuspendableResult.of catches exceptions from the query, from the rethrow below and from the
     * mapper, and returns them as a failure.
     */
    override suspend fun getHeartTeamBlock(teamId: String): SuspendableResult<HighlightItemModel, Exception> =
        SuspendableResult.of {
            val response = apolloClient.query(HeartTeamBlockQuery(teamId)).execute()
            // Apollo reports a failed request in response.exception; rethrown, it becomes the
            // failure.
            response.exception?.let { throw it }
            highlightItemMapper.transform(response.data?.customNews)
        }
}
