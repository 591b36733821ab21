/*
 * Declares a species source that returns a flow of paged results; specie defaults to empty when
 * omitted.
 */
package com.selvoro.search.domain.repository

import androidx.annotation.Keep
import androidx.paging.PagingData
import com.selvoro.search.domain.model.SpeciesDomain
import kotlinx.coroutines.flow.Flow

@Keep
interface SpeciesRepository {
    suspend fun getSpecies(query: String, specie: String = ""): Flow<PagingData<SpeciesDomain>>
}
