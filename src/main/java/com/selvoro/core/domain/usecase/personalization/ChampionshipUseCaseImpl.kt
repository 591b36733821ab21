/*
 * Fetches championship models from the personalization repository and converts each one into a
 * domain Championship, filling missing fields with defaults. A failed repository result passes
 * through unchanged, because map only transforms the success value.
 */
package com.selvoro.core.domain.usecase.personalization

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.github.kittinunf.result.coroutines.map
import com.selvoro.core.data.features.personalization.model.ChampionshipModel
import com.selvoro.core.domain.entity.personalization.Championship
import com.selvoro.core.domain.repository.PersonalizationRepository

class ChampionshipUseCaseImpl(
    private val personalizationRepository: PersonalizationRepository
) : ChampionshipUseCase {

    /**
     * Missing text fields become "" and a missing id becomes 0. The name prefers popularName, then
     * name, and empty strings count as absent: with popularName "" and name "Liga", the result is
     * "Liga". logoSvg stays nullable.
     */
    private fun List<ChampionshipModel>.toDomainChampionship(): List<Championship> {
        return map {
            Championship(
                id = it.id ?: 0,
                championshipName = it.popularName?.takeIf { name -> name.isNotEmpty() }
                    ?: it.name?.takeIf { name -> name.isNotEmpty() } ?: "",
                slug = it.slug ?: "",
                url = it.url ?: "",
                logoUrl = it.logoUrl ?: "",
                logoSvg = it.logoSvg
            )
        }
    }

    override suspend fun getChampionships(): SuspendableResult<List<Championship>, *> {
        // Only a success is converted, so the error type stays unknown to callers.
        return personalizationRepository.getChampionshipList().map { models ->
            models.toDomainChampionship()
        }
    }
}
