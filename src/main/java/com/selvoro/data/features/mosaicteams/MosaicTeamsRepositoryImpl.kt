/*
 * Fetches the team mosaic over GraphQL and turns the response into a domain list of Mosaic groups.
 * The query is built, executed and logged, then the response data is handed to MosaicTeamsMapper,
 * all inside one wrapped block.
 */
package com.selvoro.data.features.mosaicteams

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.myteam.MosaicOfTeamsQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.data.features.mosaicteams.mapper.MosaicTeamsMapper
import com.selvoro.domain.entity.mosaicteams.Mosaic
import com.selvoro.domain.repository.MosaicTeamsRepository

import timber.log.Timber

internal class MosaicTeamsRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val mosaicTeamsMapper: MosaicTeamsMapper
) : MosaicTeamsRepository {

    override suspend fun getData(): SuspendableResult<List<Mosaic>, Exception> {
        val query = MosaicOfTeamsQuery()
        // Any exception from execute or the mapper comes back as a failed result rather than being
        // thrown. A null response.data still succeeds, because the mapper turns it into an empty
        // list.
        return SuspendableResult.of {
            val response = apolloClient.query(query).execute()
            Timber.d("Response Mosaic Teams: ${response.data}")
            mosaicTeamsMapper.transform(response.data)
        }
    }
}
