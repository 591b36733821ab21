/*
 * Fetches the team mosaic over GraphQL with Apollo and maps the response to a list of domain
 * Mosaic groups, with the outcome wrapped in a SuspendableResult.
 */
package com.selvoro.core.data.features.mosaicteams

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.myteam.MosaicOfTeamsQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.mosaicteams.mapper.MosaicTeamsMapper
import com.selvoro.core.domain.entity.mosaicteams.Mosaic
import com.selvoro.core.domain.repository.MosaicTeamsRepository

class MosaicTeamsRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val mosaicTeamsMapper: MosaicTeamsMapper,
) : MosaicTeamsRepository {

    override suspend fun getData(): SuspendableResult<List<Mosaic>, Exception> {
        val query = MosaicOfTeamsQuery()

        return SuspendableResult.of {
            with(apolloClient.query(query).execute()) {
                // A response-level exception is rethrown so that SuspendableResult.of records a
                // failure instead of mapping data that is absent.
                exception?.run { throw this }

                mosaicTeamsMapper.transform(data)
            }
        }
    }
}
