/*
 * Loads sports from PersonalizationRepository and turns each data model into a domain Sport. A
 * failed result passes through map unchanged; only a success is converted.
 */
package com.selvoro.core.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.github.kittinunf.result.coroutines.map
import com.selvoro.core.data.features.personalization.model.SportModel
import com.selvoro.core.domain.entity.personalization.Sport
import com.selvoro.core.domain.repository.PersonalizationRepository

class SportUseCaseImpl(private val personalizationRepository: PersonalizationRepository) : SportUseCase {

    /**
     * Missing name, slug, url and logoUrl become empty strings, so these domain fields are never
     * null, while logoSvg keeps its null.
     */
    private fun toDomainSport(list: List<SportModel>): List<Sport> {
        return list.map { sport ->
            Sport(
                name = sport.name ?: "",
                slug = sport.slug ?: "",
                url = sport.url ?: "",
                logoUrl = sport.logoUrl ?: "",
                logoSvg = sport.logoSvg
            )
        }
    }

    override suspend fun getSportList(): SuspendableResult<List<Sport>, Exception> {
        return personalizationRepository.getSportList().map {
            toDomainSport(it)
        }
    }
}
