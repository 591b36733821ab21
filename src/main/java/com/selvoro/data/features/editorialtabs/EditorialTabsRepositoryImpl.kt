/*
 * Fetches the editorial tabs for a page URL over GraphQL. The URL is normalised, sent as an
 * EditorialTabsQuery through the Apollo client, and the response is mapped into EditorialTabs by
 * EditorialTabsMapper, with any failure wrapped in a SuspendableResult.
 */
package com.selvoro.data.features.editorialtabs

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.editorialtabs.EditorialTabsQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.data.features.editorialtabs.mappers.EditorialTabsMapper
import com.selvoro.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.domain.repository.EditorialTabsRepository

class EditorialTabsRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val editorialTabsMapper: EditorialTabsMapper
) : EditorialTabsRepository {

    override suspend fun getEditorialTabs(url: String): SuspendableResult<EditorialTabs, Exception> {
        val httpsUrl = url.replace(HTTP_SCHEME, HTTPS_SCHEME)
        val formattedUrl = if (httpsUrl.endsWith(DOUBLE_SLASH)) {
            httpsUrl.substring(0, httpsUrl.lastIndex)
        } else {
            httpsUrl
        }
        val query = EditorialTabsQuery(formattedUrl)

        // An exception from executing the query or from the mapper is returned as a failure
        // instead of being thrown.
        return SuspendableResult.of {
            val response = apolloClient.query(query)
                .execute()

            val editorial = response.data?.editorialByURL

            // Missing data or a null editorialByURL still gives a success, with an empty title,
            // colour "#000000" and no tabs.
            editorial?.let { editorialTabsMapper.transform(it) }
                ?: EditorialTabs("", "#000000", emptyList())
        }
    }

    companion object {
        private const val HTTP_SCHEME = "http://"
        private const val HTTPS_SCHEME = "https://"
        private const val DOUBLE_SLASH = "//"
    }
}
