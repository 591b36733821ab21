/*
 * Fetches a custom news highlight for a home variant. It builds a GraphQL home query, runs it on
 * the injected client and passes the result to the mapper. Any exception from the request or the
 * mapping is returned in the SuspendableResult instead of being thrown.
 */
package com.selvoro.core.data.features.home

import com.apollographql.apollo.coroutines.await
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.home.mappers.HomeCustomNewsMapper
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.domain.entity.home.HomeType
import com.selvoro.core.domain.repository.HomeCustomNewsRepository
import graphql.GraphqlClient
import homequery.HomeResponse

class HomeCustomNewsRepositoryImpl(
    private val apolloClient: GraphqlClient,
    private val homeCustomNewsMapper: HomeCustomNewsMapper,
) : HomeCustomNewsRepository {

    override suspend fun fetchCustomNews(homeType: HomeType): SuspendableResult<HighlightItemModel, Exception> =
        HomeResponse.builder()
            .type(
                when (homeType) {
                    // Only PARALYMPICS has its own query type; every other HomeType is sent as GE.
                    HomeType.PARALYMPICS -> com.apollographql.apollo.home.type.HomeType.PARALYMPICS
                    else -> com.apollographql.apollo.home.type.HomeType.GE
                },
            )
            .build()
            .let { query ->
                SuspendableResult.of {
                    // If data or home is null, the mapper receives null.
                    homeCustomNewsMapper.transform(
                        apolloClient.query(query).await().data?.home,
                    )
                }
            }
}
