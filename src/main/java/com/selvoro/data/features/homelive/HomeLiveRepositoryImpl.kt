/*
 * Fetches live events through Apollo GraphQL and maps them to domain HomeLiveEvent objects,
 * wrapping the outcome in a SuspendableResult.
 */
package com.selvoro.data.features.homelive

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.homelive.LiveEventsQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.data.features.homelive.mappers.HomeLiveEventMapper
import com.selvoro.domain.entity.HomeLiveEvent
import com.selvoro.domain.repository.HomeLiveRepository

class HomeLiveRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val homeLiveEventMapper: HomeLiveEventMapper
) : HomeLiveRepository {

    override suspend fun getLiveEvents(): SuspendableResult<List<HomeLiveEvent>, Exception> {
        val query = LiveEventsQuery()
        // Any exception from the network call or the mapper becomes a failure result instead of
        // propagating. Missing data or events reach the mapper as null, because let runs on the
        // nullable value.
        return SuspendableResult.of {
            apolloClient.query(query)
                .execute()
                .data
                ?.featuredTransmissions
                ?.events
                .let(homeLiveEventMapper::transform)
        }
    }
}
