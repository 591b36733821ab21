/*
 * Passes query and specie by name to the repository and returns its paged flow; specie is always
 * given here, so the repository's empty default never applies.
 */
package com.selvoro.search.domain.usecase

import androidx.paging.PagingData
import com.selvoro.search.domain.model.SpeciesDomain
import com.selvoro.search.domain.repository.SpeciesRepository
import kotlinx.coroutines.flow.Flow

class SpeciesUseCaseImpl(private val repository: SpeciesRepository) : SpeciesUseCase {
    override suspend fun invoke(query: String, specie: String): Flow<PagingData<SpeciesDomain>> {
        return repository.getSpecies(query = query, specie = specie)
    }
}
