/*
 * Loads pages of species search results for Android Paging. Each load turns a 1-based page key
 * into an item offset and sends one search request, scoped to the tenant, to the species API. It
 * then maps the hits of the first response into domain items and works out the neighbouring page
 * keys. Any failure is returned as an error result instead of being thrown.
 */
package com.selvoro.search.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.search.core.enumerator.TabType
import com.selvoro.search.data.mapper.SpeciesMapper
import com.selvoro.search.data.remote.client.SpeciesApi
import com.selvoro.search.data.remote.model.SearchParams
import com.selvoro.search.data.remote.model.SearchRequest
import com.selvoro.search.data.remote.model.SpeciesResponse
import com.selvoro.search.domain.model.SpeciesDomain

internal class SpeciesPagingSource(
    private val api: SpeciesApi,
    private val query: String,
    private val tenant: String,
    private val mapper: SpeciesMapper,
    private val specie: String
) : PagingSource<Int, SpeciesDomain>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SpeciesDomain> {
        return try {
            // A null key means the first load, so it starts at page 1. The offset skips the
            // earlier pages: page 3 with loadSize 20 gives from = 40.
            val pageNumber = params.key ?: 1
            val fromItem = (pageNumber - 1) * params.loadSize

            val searchRequests = listOf(
                SearchRequest(
                    searchProfile = "sp_${tenant}_globo_com",
                    query = "$tenant.info_query_recency",
                    params = SearchParams(
                        q = query,
                        from = fromItem,
                        size = params.loadSize,
                        filterSpecies = specie != TabType.RECENTS.tabName,
                        species = listOf(if (specie == TabType.RECENTS.tabName) "" else specie)
                    )
                )
            )
            val response: List<SpeciesResponse> = api.getSearchResults(
                origin = "https://$tenant.portal.example",
                tenantId = tenant,
                request = searchRequests
            )
            // Only the first response is read. An empty response list makes first() throw, and
            // that ends up in the catch below.
            val domain = mapper.toDomain(response.first().result.hits.hits)
            LoadResult.Page(
                data = domain,
                prevKey = if (pageNumber == 1) null else pageNumber - 1,
                nextKey = if (domain.isNotEmpty()) pageNumber + 1 else null
            )
        } catch (exception: Exception) {
            // Network, parsing and mapping failures all end up here, and only the original message
            // is kept.
            LoadResult.Error(NativeSDKException("Error to get next page in Species caused by: ${exception.message}"))
        }
    }

    /**
     * With no refresh key, a refresh loads with a null key and so starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SpeciesDomain>): Int? {
        return null
    }
}
