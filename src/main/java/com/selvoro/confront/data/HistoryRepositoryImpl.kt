/*
 * Fetches the teams history for a championship edition through an Apollo GraphQL query and maps
 * the response into the domain TeamsHistory entity, all inside SuspendableResult.of, so any
 * exception thrown while querying or mapping comes back as a failure result instead of
 * propagating.
 */
package com.selvoro.confront.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.confront.data.TeamsHistoryQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.data.mappers.HistoryMapper
import com.selvoro.confront.domain.entity.TeamsHistory
import com.selvoro.confront.domain.repository.HistoryRepository

@StabilityInferred(parameters = 0)
class HistoryRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val historyMapper: HistoryMapper
) : HistoryRepository {

    override suspend fun getTeamsHistoryOnChampionshipEdition(
        championshipEditionId: Int
    ): SuspendableResult<TeamsHistory, Exception> {
        val query = TeamsHistoryQuery(championshipEditionId)

        return SuspendableResult.of {
            // A missing data field or a null mapper result throws at the !! assertion, which
            // becomes that failure result.
            historyMapper.transform(apolloClient.query(query).execute().data?.teamsHistoryOnChampionshipEdition)!!
        }
    }
}
