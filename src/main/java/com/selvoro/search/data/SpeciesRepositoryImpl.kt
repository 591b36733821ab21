/*
 * Builds a paged stream of species search results. The tenant label taken from the SDK's tenant
 * URI is passed, with the query, species filter, API client and mapper, into a new paging source
 * each time the pager asks for one. Pages hold ten items with no placeholders, and the upstream
 * work runs on the injected dispatcher, which is IO by default.
 */
package com.selvoro.search.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selvoro.architecture.BaseRepository
import com.selvoro.search.data.mapper.SpeciesMapper
import com.selvoro.search.data.remote.SpeciesPagingSource
import com.selvoro.search.data.remote.client.SpeciesApi
import com.selvoro.search.di.SearchSDK
import com.selvoro.search.domain.model.SpeciesDomain
import com.selvoro.search.domain.repository.SpeciesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class SpeciesRepositoryImpl(
    private val speciesApi: SpeciesApi,
    private val mapper: SpeciesMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository(), SpeciesRepository {

    override suspend fun getSpecies(query: String, specie: String): Flow<PagingData<SpeciesDomain>> {
        // Tenant name is the first host label of the tenant URI
        val host = SearchSDK.tenantURI?.substringAfter("://")?.substringBefore(".") ?: "gshow"

        // The factory builds a new source on every call, because Paging discards a source once it
        // is invalidated, for example on refresh.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10),
            pagingSourceFactory = {
                SpeciesPagingSource(
                    api = speciesApi,
                    query = query,
                    tenant = host,
                    mapper = mapper,
                    specie = specie
                )
            }
        ).flow.flowOn(dispatcher)
    }
}
