/*
 * Lists every Championship enum constant in declaration order, building a new list on each call
 * without a repository.
 */
package com.selvoro.domain.usecase.personalization

import com.selvoro.domain.entity.personalization.Championship

class ChampionshipUseCaseImpl: ChampionshipUseCase {
    override fun getChampionships(): List<Championship> {
        return Championship.values().toList()
    }
}
