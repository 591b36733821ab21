/*
 * Fetches the custom news block over GraphQL, using the filter's news type and the search text,
 * and maps the answer to a CustomNewsModel. SuspendableResult.of turns any exception thrown
 * inside, including the rethrown Apollo exception, into the result's failure.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.data.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.personalization.CustomNewsBlockQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.CustomNewsBlockRepository
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.FilterType
import com.selvoro.core.data.features.newhome.model.CustomNewsMapper
import com.selvoro.core.data.features.newhome.model.CustomNewsModel

class CustomNewsBlockRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val customNewsMapper: CustomNewsMapper
) : CustomNewsBlockRepository {
    override suspend fun getCustomNews(
        filterType: FilterType,
        searchQuery: String
    ): SuspendableResult<CustomNewsModel, Exception> =
        SuspendableResult.of {
            val response = apolloClient
                .query(CustomNewsBlockQuery(newsType = filterType.newsType, filter = searchQuery))
                .execute()
            // Apollo reports a failed request in response.exception; rethrown, it becomes the
            // failure.
            response.exception?.let { throw it }
            // response.data and its customNews may be null here; the mapper receives null as is.
            customNewsMapper.transform(response.data?.customNews)
        }
}
